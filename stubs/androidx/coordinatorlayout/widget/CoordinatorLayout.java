// Stand-in for androidx.coordinatorlayout.widget.CoordinatorLayout: a frame that keeps the last window insets.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import insets.WindowInsetsCompat;

/**
 * A plain FrameLayout here: no behaviors, insets dispatch or nested scrolling, unlike the library.
 */
public class CoordinatorLayout extends FrameLayout {
    public WindowInsetsCompat lastInsets;
    public boolean drawStatusBarBackground;

    public CoordinatorLayout(Context context) {
        super(context);
    }

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
