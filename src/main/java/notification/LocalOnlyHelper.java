package notification;

import android.app.Notification;

public final class LocalOnlyHelper {
    private LocalOnlyHelper() {}

    /** A local-only notification is not bridged to other devices. */
    public static void setLocalOnly(Notification.Builder builder, boolean localOnly) {
        builder.setLocalOnly(localOnly);
    }
}
