package compat;

import android.view.View;

/**
 * View helpers, and the base of animation end listeners (ViewPropertyAnimatorListenerAdapter's
 * role): subclasses override onAnimationEnd.
 */
public abstract class ViewPropertyAnimatorListenerAdapter {

    public static boolean isLayoutRtl(View view) {
        return view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    public void onAnimationEnd() {
    }
}
