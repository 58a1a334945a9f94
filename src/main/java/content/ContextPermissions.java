/*
 * Checks a permission for this app's own process by passing its pid and uid to the context.
 */
package content;

import android.content.Context;
import android.os.Process;

public final class ContextPermissions {
    private ContextPermissions() {}

    /** PackageManager.PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1) for this process. */
    public static int checkSelfPermission(Context context, String permission) {
        // Process.myPid and myUid identify the running process itself, not a caller.
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
