package app.core;

import android.app.ActionBar;
import android.graphics.drawable.Drawable;

/** Sets the up button's indicator and description on a platform action bar. */
public final class ActionBarHelper {
    private ActionBarHelper() {}

    public static void setContentDescription(ActionBar actionBar, int resId) {
        actionBar.setHomeActionContentDescription(resId);
    }

    public static void setUpIndicator(ActionBar actionBar, Drawable indicator) {
        actionBar.setHomeAsUpIndicator(indicator);
    }
}
