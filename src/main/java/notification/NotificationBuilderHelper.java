/*
 * Forwards grouping and priority to a Notification.Builder and returns the builder that each
 * setter returns, so calls can be chained. build turns the finished builder into a Notification.
 */
package notification;

import android.app.Notification;

public final class NotificationBuilderHelper {
    private NotificationBuilderHelper() {}

    public static Notification.Builder setGroup(Notification.Builder builder, String groupKey) {
        return builder.setGroup(groupKey);
    }

    public static Notification.Builder setGroupSummary(Notification.Builder builder, boolean summary) {
        return builder.setGroupSummary(summary);
    }

    /** 1 is Notification.PRIORITY_HIGH. */
    @SuppressWarnings("deprecation")
    public static Notification.Builder setPriority(Notification.Builder builder, int priority) {
        return builder.setPriority(priority);
    }

    /**
     * Call this last, after the setters, to get the Notification to post.
     */
    public static Notification build(Notification.Builder builder) {
        return builder.build();
    }
}
