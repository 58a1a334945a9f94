/*
 * Holds the state for loading a profile: the executor and callback used for reporting, the asset
 * name, the destination file, and header bytes chosen for the running API level. openAssetStream
 * opens an asset and reports compressed assets as a diagnostic. postResult hands each result to
 * the diagnostics callback on the executor's thread instead of the caller's.
 */
package app.cache;

import android.content.res.AssetManager;
import android.os.Build;

import app.exec.TaskExecutor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.concurrent.Executor;

public final class ProfileLoader {
    public final Executor executor;
    public final ProfileCallback diagnostics;
    public final String profileName;
    public final File profileFile;
    public final byte[] headerMagic;
    public boolean done = false;
    public byte[] profileBytes;
    public DexProfileData[] profileEntries;

    public ProfileLoader(AssetManager assetManager, TaskExecutor executor, ProfileCallback diagnostics, String profileName, File destinationDir) {
        this.executor = executor;
        this.diagnostics = diagnostics;
        this.profileName = profileName;
        profileFile = destinationDir;
        byte[] tmp = null;
        // Only API 24 to 33 get header bytes. For example, API 29 maps to FOR_API_28, while API 23
        // or 34 leaves headerMagic null.
        if (Build.VERSION.SDK_INT >= 24 && Build.VERSION.SDK_INT <= 33) {
            tmp = switch (Build.VERSION.SDK_INT) {
                default -> null;
                case 24, 25 -> ProfileVersions.FOR_API_24;
                case 26 -> ProfileVersions.FOR_API_26;
                case 27 -> ProfileVersions.FOR_API_27;
                case 28, 29, 30 -> ProfileVersions.FOR_API_28;
                case 31, 32, 33 -> ProfileVersions.FOR_API_31;
            };
        }
        headerMagic = tmp;
    }

    /**
     * Returns null instead of throwing when the asset cannot be found; any other IOException
     * reaches the caller.
     */
    public final FileInputStream openAssetStream(AssetManager am, String name) throws IOException {
        FileInputStream fileInputStream = null;
        try {
            return am.openFd(name).createInputStream();
        } catch (FileNotFoundException e) {
            String message = e.getMessage();
            // AssetManager.openFd cannot open compressed assets, so a not-found message that
            // mentions "compressed" is also reported through onDiagnostic before null is returned.
            if (message != null && message.contains("compressed")) {
                diagnostics.onDiagnostic();
                return fileInputStream;
            }
            return fileInputStream;
        }
    }

    /**
     * Mode 0 makes DeferredCall route the result to this loader's diagnostics callback once the
     * executor runs it.
     */
    public final void postResult(final int resultCode, final Serializable data) {
        executor.execute(new DeferredCall(this, resultCode, data, 0));
    }
}
