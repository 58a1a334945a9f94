package notification;

import android.app.Notification;
import android.os.Bundle;

public final class ExtrasHelper {
    private ExtrasHelper() {}

    /** Merges extras into the builder's extras; null adds nothing. */
    public static void addExtras(Notification.Builder builder, Bundle extras) {
        if (extras != null) {
            builder.addExtras(extras);
        }
    }
}
