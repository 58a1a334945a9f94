/*
 * Maps permissions to app-ops and notes them without throwing.
 */
package app.compat;

import android.app.AppOpsManager;
import android.content.Context;

/** App-op helpers for API 23 and up. */
public final class PermissionOps {
    private PermissionOps() {}

    public static String toOpName(String permission) {
        // Returns null for a permission that has no app-op.
        return AppOpsManager.permissionToOp(permission);
    }

    public static int checkOp(AppOpsManager manager, String op, String packageName) {
        // Notes the op for the named package and returns a MODE_ constant instead of throwing when
        // the op is denied.
        return manager.noteProxyOpNoThrow(op, packageName);
    }

    public static <T> T getSystemService(Context context, Class<T> serviceClass) {
        return context.getSystemService(serviceClass);
    }
}
