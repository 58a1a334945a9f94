/*
 * Wraps the AppOpsManager lookups needed to check an app-op without exceptions.
 */
package app.compat;

import android.app.AppOpsManager;
import android.content.Context;

/** App-op helpers for API 29 and up. */
public final class AppOpsCompat {
    private AppOpsCompat() {}

    public static AppOpsManager getManager(Context context) {
        return context.getSystemService(AppOpsManager.class);
    }

    public static int checkOpNoThrow(AppOpsManager manager, String op, int uid, String packageName) {
        // A null manager yields MODE_IGNORED instead of throwing.
        return manager == null ? AppOpsManager.MODE_IGNORED : manager.checkOpNoThrow(op, uid, packageName);
    }

    public static String getPackageName(Context context) {
        // This is the package name the context uses for app-op checks.
        return context.getOpPackageName();
    }
}
