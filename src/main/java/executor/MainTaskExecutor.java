/*
 * A lazily created singleton that runs tasks on the main looper through one Handler.
 */
package executor;

import android.os.Handler;
import android.os.Looper;

/** Posts tasks to the main thread. */
public final class MainTaskExecutor {
    private static MainTaskExecutor instance;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * synchronized keeps two threads from each creating an instance on first use.
     */
    public static synchronized MainTaskExecutor getInstance() {
        if (instance == null) {
            instance = new MainTaskExecutor();
        }
        return instance;
    }

    public void postToMainThread(Runnable task) {
        // Returns at once; the task runs later on the main thread, even when called from it.
        mainHandler.post(task);
    }
}
