/*
 * Static pass-throughs to Notification.Builder setters, each applying one value to the builder it
 * is given and returning nothing.
 */
package notification;

import android.app.Notification;

/** Notification.Builder setters of API 21 and later. */
public final class BuilderCompat {
    /**
     * Not instantiable; only the static methods are used.
     */
    private BuilderCompat() {}

    public static void setShowWhen(Notification.Builder builder, boolean show) {
        builder.setShowWhen(show);
    }

    public static void setCategory(Notification.Builder builder, String category) {
        builder.setCategory(category);
    }

    /** A null colour leaves Notification.COLOR_DEFAULT. */
    public static void setColor(Notification.Builder builder, Integer color) {
        // For example, null is set as COLOR_DEFAULT, while a non-null value such as 0xFF2196F3 is
        // unboxed and set as is.
        builder.setColor(color == null ? Notification.COLOR_DEFAULT : color);
    }

    public static void setColorized(Notification.Builder builder, boolean colorize) {
        builder.setColorized(colorize);
    }
}
