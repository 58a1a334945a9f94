package notification;

import android.app.Notification;

/** Notification.Builder calls of API 24. */
public final class ExtenderHelper {
    private ExtenderHelper() {}

    /** The remote input history shown under the text; null shows none. */
    public static void applyExtender(Notification.Builder builder, CharSequence[] history) {
        builder.setRemoteInputHistory(history);
    }
}
