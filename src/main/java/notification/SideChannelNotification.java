package notification;

import android.app.Notification;

/** A notification to deliver over the side channel: package, id and the notification. */
public final class SideChannelNotification {
    public final String packageName;
    public final int id;
    public final Notification notification;

    public SideChannelNotification(String packageName, int id, Notification notification) {
        this.packageName = packageName;
        this.id = id;
        this.notification = notification;
    }
}
