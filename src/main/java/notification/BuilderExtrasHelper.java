/*
 * Static pass-throughs that each forward one value to the matching Notification.Builder setter and
 * return nothing, so callers keep using their own builder reference. The class holds no state and
 * cannot be instantiated.
 */
package notification;

import android.app.Notification;
import android.media.AudioAttributes;
import android.net.Uri;

/** Notification.Builder setters of API 20 and later. */
public final class BuilderExtrasHelper {
    private BuilderExtrasHelper() {}

    public static void setShortcutId(Notification.Builder builder, String shortcutId) {
        builder.setShortcutId(shortcutId);
    }

    public static void setTimeoutAfter(Notification.Builder builder, long durationMs) {
        builder.setTimeoutAfter(durationMs);
    }

    public static void setGroupAlertBehavior(Notification.Builder builder, int behavior) {
        builder.setGroupAlertBehavior(behavior);
    }

    public static void setSortKey(Notification.Builder builder, String sortKey) {
        builder.setSortKey(sortKey);
    }

    /**
     * The AudioAttributes overload of setSound: both the sound Uri and its attributes go to the
     * builder unchanged.
     */
    public static void setSound(Notification.Builder builder, Uri sound, AudioAttributes attributes) {
        builder.setSound(sound, attributes);
    }

    public static void addPerson(Notification.Builder builder, String uri) {
        builder.addPerson(uri);
    }
}
