/*
 * Reads the view's resolved layout direction, which is View.LAYOUT_DIRECTION_LTR (0) or
 * LAYOUT_DIRECTION_RTL (1).
 */
package app.compat;

import android.view.View;

/** ViewCompat.getLayoutDirection: 0 LTR, 1 RTL. */
public final class ViewLayoutHelper {
    private ViewLayoutHelper() {
    }

    public static int getLayoutDirection(View view) {
        return view.getLayoutDirection();
    }
}
