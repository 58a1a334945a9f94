package app.compat;

import android.view.View;

/** ViewCompat.postOnAnimation: runs the action on the view's next animation frame. */
public final class ViewAnimationHelper {
    private ViewAnimationHelper() {
    }

    public static void postOnAnimation(View view, Runnable action) {
        view.postOnAnimation(action);
    }
}
