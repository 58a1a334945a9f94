package permission;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Whether the app may post notifications: a runtime permission from Android 13, granted before.
 */
public final class NotificationHelper {

    private NotificationHelper() {
    }

    /** PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED. */
    public static int getPermissionState(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return PackageManager.PERMISSION_GRANTED;
        }
        return context.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS);
    }
}
