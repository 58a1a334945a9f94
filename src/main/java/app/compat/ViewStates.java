/*
 * Tells whether a view is currently attached to a window.
 */
package app.compat;

import android.view.View;

public final class ViewStates {
    private ViewStates() {}

    public static boolean isAttached(View view) {
        return view.isAttachedToWindow();
    }
}
