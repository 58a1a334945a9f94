// Stand-in for androidx.coordinatorlayout.widget.CoordinatorLayout: a frame that keeps the last window insets (fields named as the app's code reads them).
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import insets.WindowInsetsCompat;

public class CoordinatorLayout extends FrameLayout {
    // mLastInsets
    public WindowInsetsCompat p;
    // mDrawStatusBarBackground
    public boolean q;

    public CoordinatorLayout(Context context) {
        super(context);
    }

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
