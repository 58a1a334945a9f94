package base;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

/**
 * The reminder notification channel, "jaltelix.app.tkb.notification.REMINDER".
 */
public final class ChannelCreator {
    public static final String CHANNEL_ID = "jaltelix.app.tkb.notification.REMINDER";

    private ChannelCreator() {}

    /** From API 26 creates (or renames) the channel, high importance; before that there are none. */
    public static void createChannel(Context context, CharSequence name, String description) {
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription(description);
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(channel);
        }
    }
}
