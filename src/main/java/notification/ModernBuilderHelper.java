/*
 * Forwards two API 29 settings to a Notification.Builder: whether the system may add contextual
 * actions, and the bubble metadata.
 */
package notification;

import android.app.Notification;

/** Notification.Builder calls of API 29. */
public final class ModernBuilderHelper {
    private ModernBuilderHelper() {}

    public static void setAllowGeneratedActions(Notification.Builder builder, boolean allowed) {
        builder.setAllowSystemGeneratedContextualActions(allowed);
    }

    public static void setBubbleMetadata(Notification.Builder builder, Notification.BubbleMetadata data) {
        builder.setBubbleMetadata(data);
    }
}
