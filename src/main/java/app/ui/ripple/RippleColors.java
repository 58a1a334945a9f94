/*
 * Helpers for ripple color state lists. One turns a null list into a transparent one and warns
 * about a transparent default color. The other tests whether a state set is enabled and
 * interactive.
 */
package app.ui.ripple;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

public abstract class RippleColors {
    public static final String TAG = RippleColors.class.getSimpleName();
    public static final int[] ENABLED_PRESSED_STATES = new int[] {android.R.attr.state_enabled, android.R.attr.state_pressed};

    public static ColorStateList checkDefaultColor(ColorStateList colorStateList) {
        if (colorStateList != null) {
            // The warning fires only on API 27 and below, when the default color is fully
            // transparent but the enabled-and-pressed color is not. A list with no color for those
            // states falls back to 0 and so never warns.
            if (Build.VERSION.SDK_INT <= 27 && Color.alpha(colorStateList.getDefaultColor()) == 0
                    && Color.alpha(
                            colorStateList.getColorForState(ENABLED_PRESSED_STATES, 0/*Color.TRANSPARENT */ ))
                            != 0) {
                Log.w(TAG, "Use a non-transparent color for the default color as it will be used to finish ripple animations.");
            }

            return colorStateList;
        } else {
            // A null list becomes a fully transparent single-color list, so the result is never
            // null.
            return ColorStateList.valueOf(0);
        }
    }

    public static boolean isInteractiveState(int[] states) {
        boolean focusedOrPressed = false, enabled = false;
        for (int i : states) {
            if (i == android.R.attr.state_enabled) {
                enabled = true;
            } else if (i == android.R.attr.state_focused
                    || i == android.R.attr.state_pressed
                    || i == android.R.attr.state_hovered) {
                focusedOrPressed = true;
            }
        }
        // Enabled plus at least one of focused, pressed or hovered must be present, so an empty
        // array gives false.
        return enabled && focusedOrPressed;
    }
}
