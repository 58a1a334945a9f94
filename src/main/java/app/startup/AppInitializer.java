package app.startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.startup.StartupException;

import jaltelix.app.tkb.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import compat.TextViewCompat;

/**
 * Trình khởi tạo tập trung, dùng để đọc meta-data
 * và khởi tạo các component/thư viện.
 */
public final class AppInitializer {

    // --- Singleton Setup ---
    public static volatile AppInitializer sAppInitializer;
    /**
     * Lock for creating the single instance. Together with the volatile field, it makes the
     * double-checked lock in getInstance publish a fully built object.
     */
    public static final Object LOCK = new Object();

    // --- State & Data ---
    public final HashSet<Class<?>> mDiscovered;
    public final HashMap<Class<?>, Object> mInitialized;
    public final Context mContext;

    public AppInitializer(Context context) {
        // Only the application context is kept, so holding this singleton does not retain an
        // Activity.
        mContext = context.getApplicationContext();
        mDiscovered = new HashSet<>();
        mInitialized = new HashMap<>();
    }

    /**
     * Lấy thể hiện của AppInitializer (Singleton).
     */
    public static AppInitializer getInstance(Context context) {
        // The first check skips locking once the instance exists. The second check, inside the
        // lock, stops two threads from both creating one. The context passed on later calls is
        // ignored.
        if (sAppInitializer == null) {
            synchronized (LOCK) {
                if (sAppInitializer == null) {
                    sAppInitializer = new AppInitializer(context);
                }
            }
        }
        return sAppInitializer;
    }

    /**
     * Logic chính: Quét meta-data, tìm các Initializer và tiến hành khởi tạo.
     *
     * @param metadataMap Dữ liệu meta-data.
     */
    public final void discoverInitializers(Bundle metadataMap) {
        // Mã định danh để xác nhận các thẻ meta-data thuộc về Startup
        String startupConfig = mContext.getString(R.string.androidx_startup);

        // A null bundle means nothing is discovered and nothing is initialized.
        if (metadataMap != null) {
            try {
                HashSet<Class<?>> tempDiscovered = new HashSet<>();
                // Only entries whose string value equals the startup marker are loaded as class
                // names. Other meta-data keys are skipped without loading anything.
                for (String className : metadataMap.keySet()) {
                    // 1. Lọc các thẻ meta-data không thuộc về Startup
                    if (startupConfig.equals(metadataMap.getString(className, null))) {
                        // One class name that cannot be loaded ends the whole scan with the
                        // wrapped exception.
                        Class<?> clazz = Class.forName(className);
                        // 2. Kiểm tra xem class có đúng là một Initializer không
                        if (Initializer.class.isAssignableFrom(clazz)) {
                            // Classes that do not implement Initializer are ignored without error.
                            mDiscovered.add(clazz);
                        }
                    }
                }

                // 3. Bắt đầu đệ quy khởi tạo các component (xử lý dependency ở bên trong)
                for (Class<?> component : mDiscovered) {
                    // One pending set is shared by all roots. Each component leaves it once
                    // created, so it only holds the chain currently being built.
                    initializeComponent(component, tempDiscovered);
                }
            } catch (ClassNotFoundException e) {
                throw new StartupException(e);
            }
        }
    }

    /**
     * Hàm đệ quy để khởi tạo một component và các component phụ thuộc của nó.
     *
     * @param component        Class cần khởi tạo.
     * @param pendingSet       Tập hợp các class đang trong quá trình khởi tạo (để kiểm tra vòng lặp).
     * @return Object           Thể hiện đã được tạo.
     */
    public final Object initializeComponent(Class<?> component, HashSet<Class<?>> pendingSet) {
        boolean tracing = TextViewCompat.isTracingEnabled();
        try {
            if (tracing) {
                Trace.beginSection(component.getSimpleName());
            }

            // Kiểm tra vòng lặp đệ quy
            if (pendingSet.contains(component)) {
                String errorMsg = String.format("Cannot initialize %s. Cycle detected.", component.getName());
                throw new IllegalStateException(errorMsg);
            }

            // Each class is created at most once. Later requests return the cached result, even a
            // null one.
            if (!mInitialized.containsKey(component)) {
                // The class is marked pending before its dependencies are visited, so a cycle
                // leading back to it is caught above.
                pendingSet.add(component);
                try {
                    // Khởi tạo instance của Initializer
                    Initializer initializer = (Initializer) component.getDeclaredConstructor().newInstance();
                    List dependencies = initializer.dependencies();

                    // 1. Khởi tạo các dependency trước
                    if (!dependencies.isEmpty()) {
                        for (Class<?> dependency : (List<Class<?>>) dependencies) {
                            if (!mInitialized.containsKey(dependency)) {
                                initializeComponent(dependency, pendingSet);
                            }
                        }
                    }

                    // 2. Sau khi đảm bảo dependency đã có, gọi create()
                    Object result = initializer.create(mContext);
                    // The class leaves the pending set only after create() succeeds. The result is
                    // then cached under the class.
                    pendingSet.remove(component);
                    mInitialized.put(component, result);
                } catch (Throwable throwable) {
                    // This also catches and wraps the cycle IllegalStateException thrown by a
                    // nested call.
                    throw new StartupException(throwable);
                }
            }
            return mInitialized.get(component);
        } finally {
            Trace.endSection();
        }
    }
}
