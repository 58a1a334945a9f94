// Stand-in for androidx.appcompat.widget.ActionBarContainer: the action bar's frame, which can be marked as transitioning.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ActionBarContainer extends FrameLayout {
    public boolean transitioning;

    public ActionBarContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTransitioning(boolean transitioning) {
        this.transitioning = transitioning;
        setDescendantFocusability(transitioning ? FOCUS_BLOCK_DESCENDANTS : FOCUS_AFTER_DESCENDANTS);
    }
}
