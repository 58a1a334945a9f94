/*
 * Lays out content and drawers as a FrameLayout, opening a drawer by setting an open flag in its
 * layout params and making it visible, without a slide animation. A child counts as a drawer when
 * its layout_gravity resolves to left or right; findDrawer, closeDrawers, onFinishInflate and
 * touch interception all scan the children with that test. Each open or close tells every
 * registered DrawerCallbacks the slide offset 1 or 0, then opened or closed, then a state change.
 * A press outside an open drawer's horizontal span closes the drawers and consumes the gesture.
 */
package drawer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;

/**
 * The navigation drawer (DrawerLayout's role, also named NavigationDrawer, DrawerContainer): the
 * first child is the content, children with layout_gravity start or end are drawers. A closed
 * drawer is gone; an open one shows over the content, and a touch outside it closes it.
 */
public class DrawerPanel extends FrameLayout {

    /**
     * setOpen walks a copy of this list, so a listener may add or remove listeners while being
     * notified.
     */
    public final ArrayList<DrawerCallbacks> listeners = new ArrayList<>();

    public DrawerPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static boolean isDrawerView(View view) {
        return side(view) != 0;
    }

    /** Gravity.LEFT or RIGHT for a drawer child, 0 for content (no horizontal layout_gravity). */
    static int side(View view) {
        int gravity = ((FrameLayout.LayoutParams) view.getLayoutParams()).gravity;
        // -1 is FrameLayout's unspecified gravity, so a child with no layout_gravity is content.
        if (gravity == -1) {
            return 0;
        }
        // Start and end resolve against the child's own layout direction: Gravity.START in a
        // right-to-left layout becomes RIGHT.
        int side = Gravity.getAbsoluteGravity(gravity, view.getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        return side == Gravity.LEFT || side == Gravity.RIGHT ? side : 0;
    }

    public static boolean isDrawerOpen(View drawer) {
        // Relies on checkLayoutParams, which makes every child of this panel carry this class's
        // params.
        return ((LayoutParams) drawer.getLayoutParams()).open;
    }

    public void addDrawerListener(DrawerCallbacks listener) {
        listeners.add(listener);
    }

    /** The drawer on the given side (Gravity.START, END, LEFT or RIGHT), or null. */
    public View findDrawer(int gravity) {
        // The requested side resolves against the panel's direction, each child's against its own,
        // so they match when the directions agree.
        int side = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The side(child) != 0 test keeps content out even when the requested gravity has no
            // horizontal part and side is 0.
            if (side(child) != 0 && side(child) == side) {
                return child;
            }
        }
        return null;
    }

    /** Drawers are never locked here (LOCK_MODE_UNLOCKED). */
    public int getLockMode(View drawer) {
        return 0;
    }

    public void openDrawer() {
        // Only the start-side drawer is opened; one already open sends no callbacks.
        View drawer = findDrawer(Gravity.START);
        if (drawer != null && !isDrawerOpen(drawer)) {
            setOpen(drawer, true);
        }
    }

    public void closeDrawer(View drawer, boolean animate) {
        // Closing a closed drawer does nothing, so listeners hear only real changes.
        if (isDrawerOpen(drawer)) {
            setOpen(drawer, false);
        }
    }

    public void closeDrawers() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isDrawerView(child)) {
                closeDrawer(child, true);
            }
        }
    }

    private void setOpen(View drawer, boolean open) {
        ((LayoutParams) drawer.getLayoutParams()).open = open;
        // GONE rather than INVISIBLE, so a closed drawer takes no layout space and gets no
        // touches.
        drawer.setVisibility(open ? VISIBLE : GONE);
        // Each listener gets all four calls before the next listener gets any.
        for (DrawerCallbacks listener : new ArrayList<>(listeners)) {
            listener.onDrawerSlide(open ? 1.0F : 0.0F);
            if (open) {
                listener.onDrawerOpened(drawer);
            } else {
                listener.onDrawerClosed(drawer);
            }
            listener.onDrawerStateChanged();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isDrawerView(child)) {
                // After inflation open is false, so drawers start hidden.
                child.setVisibility(isDrawerOpen(child) ? VISIBLE : GONE);
                // Touches on the drawer stay in it.
                child.setClickable(true);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Only the down event is tested, so once it is taken the rest of that gesture no longer
        // reaches the children.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (isDrawerView(child) && isDrawerOpen(child)
                        && (ev.getX() < child.getLeft() || ev.getX() >= child.getRight())) {
                    closeDrawers();
                    return true;
                }
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public FrameLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Used for inflated children, so XML children get params that carry the open flag.
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected FrameLayout.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        // FrameLayout params keep their gravity in the copy, others only width and height; in
        // every case open starts false.
        return p instanceof FrameLayout.LayoutParams ? new LayoutParams((FrameLayout.LayoutParams) p) : new LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // When a child is added with params of another type, ViewGroup replaces them through
        // generateLayoutParams, which keeps the casts to LayoutParams valid.
        return p instanceof LayoutParams;
    }

    /** Layout params that also hold whether a drawer is open. */
    public static class LayoutParams extends FrameLayout.LayoutParams {
        public boolean open;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(FrameLayout.LayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}
