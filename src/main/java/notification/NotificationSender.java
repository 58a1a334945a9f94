package notification;

import android.app.NotificationManager;
import android.content.Context;

/**
 * Posts notifications through the system NotificationManager.
 */
public final class NotificationSender {
    public final Context context;
    public final NotificationManager manager;

    public NotificationSender(Context context) {
        this.context = context;
        this.manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Side-channel delivery goes to listener services bound for old platforms; this app declares
     * none, so the task is not delivered anywhere.
     */
    public void enqueue(SideChannelNotification task) {
    }
}
