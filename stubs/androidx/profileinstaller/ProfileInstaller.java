// Stand-in for androidx.profileinstaller.ProfileInstaller: installs the APK's baseline profile when its ART version matches the device's (no transcoding).
package androidx.profileinstaller;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Build;
import android.util.Log;

import app.cache.ProfileCallback;
import app.cache.ProfileLoader;
import app.exec.TaskExecutor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public final class ProfileInstaller {
    public static final String PROFILE_ASSET = "dexopt/baseline.prof";

    /** Logs every report under "ProfileInstaller" (upstream LOG_DIAGNOSTICS). */
    public static final ProfileCallback LOG_DIAGNOSTICS = new ProfileCallback() {
        @Override
        public void onDiagnostic() {
            Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
        }

        @Override
        public void onResult(int code, Object data) {
            Log.d("ProfileInstaller", "result " + code + (data == null ? "" : ": " + data));
        }
    };

    private ProfileInstaller() {
    }

    /**
     * Result codes as upstream: 1 installed, 3 unsupported ART version, 4 not writable, 5 format
     * differs, 6 no baseline profile, 7 I/O error. Results reach diagnostics through the executor.
     */
    public static void writeProfile(Context context, TaskExecutor executor, ProfileCallback diagnostics) {
        AssetManager assets = context.getAssets();
        File current = new File(new File("/data/misc/profiles/cur/0", context.getPackageName()), "primary.prof");
        ProfileLoader loader = new ProfileLoader(assets, executor, diagnostics, PROFILE_ASSET, current);
        if (loader.headerMagic == null) {
            loader.postResult(3, Build.VERSION.SDK_INT);
            return;
        }
        if (!current.canWrite()) {
            loader.postResult(4, null);
            return;
        }
        try (InputStream in = loader.openAssetStream(assets, PROFILE_ASSET)) {
            if (in == null) {
                loader.postResult(6, null);
                return;
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            byte[] profile = bytes.toByteArray();
            // "pro\0", then the version the profile was written for
            if (profile.length < 8 || !Arrays.equals(Arrays.copyOfRange(profile, 4, 8), loader.headerMagic)) {
                loader.postResult(5, null);
                return;
            }
            try (FileOutputStream out = new FileOutputStream(current)) {
                out.write(profile);
            }
            loader.profileBytes = profile;
            loader.done = true;
            loader.postResult(1, null);
        } catch (IOException e) {
            loader.postResult(7, e);
        }
    }
}
