/*
 * Hands an Icon to Notification.Builder.setLargeIcon; a stateless wrapper with no return value.
 */
package notification;

import android.app.Notification;
import android.graphics.drawable.Icon;

public final class LargeIconHelper {
    private LargeIconHelper() {}

    public static void setLargeIcon(Notification.Builder builder, Icon icon) {
        builder.setLargeIcon(icon);
    }
}
