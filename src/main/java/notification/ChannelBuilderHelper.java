/*
 * Creates a channel-bound Notification.Builder and forwards single values to its setters. Apart
 * from createBuilder, each method returns nothing and keeps no state.
 */
package notification;

import android.app.Notification;
import android.content.Context;

/** Notification.Builder calls of API 26 (notification channels). */
public final class ChannelBuilderHelper {
    private ChannelBuilderHelper() {}

    public static Notification.Builder createBuilder(Context context, String channelId) {
        // The channel id given here is the channel that the built notification is posted on.
        return new Notification.Builder(context, channelId);
    }

    public static void setBadge(Notification.Builder builder, int iconType) {
        builder.setBadgeIconType(iconType);
    }

    public static void setSettingsText(Notification.Builder builder, CharSequence text) {
        builder.setSettingsText(text);
    }

    /** Hint: the shortcut id. */
    public static void setBuildHint(Notification.Builder builder, String shortcutId) {
        builder.setShortcutId(shortcutId);
    }

    /**
     * This is the same builder call as BuilderExtrasHelper.setTimeoutAfter: durationMs is the
     * delay in milliseconds after which the system cancels the notification.
     */
    public static void setTimeoutMillis(Notification.Builder builder, long durationMs) {
        builder.setTimeoutAfter(durationMs);
    }

    public static void setGroupAlertMode(Notification.Builder builder, int behavior) {
        builder.setGroupAlertBehavior(behavior);
    }
}
