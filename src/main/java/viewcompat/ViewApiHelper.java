/*
 * Forwards an inset request to the view so the framework dispatches window insets to it again.
 */
package viewcompat;

import android.view.View;

/**
 * ViewCompat's inset request.
 */
public final class ViewApiHelper {

    private ViewApiHelper() {
    }

    public static void requestApplyInsets(View view) {
        view.requestApplyInsets();
    }
}
