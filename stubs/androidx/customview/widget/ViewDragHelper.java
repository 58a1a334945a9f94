// Stand-in for androidx.customview.widget.ViewDragHelper: drags one view by touch within its callback's clamps, then settles it with a scroller.
package androidx.customview.widget;

import android.content.Context;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import app.compat.CompatUtils;

/**
 * The callback is an app.compat.CompatUtils, with ViewDragHelper.Callback's methods.
 * Touch positions are read in screen coordinates, so events may come from the dragged view itself.
 */
public final class ViewDragHelper {
    public static final int STATE_IDLE = 0, STATE_DRAGGING = 1, STATE_SETTLING = 2;
    public final CompatUtils callback;
    public final OverScroller scroller;
    public final float maxVelocity;
    public int state;
    public View captured;
    public float lastX, lastY;
    public VelocityTracker velocityTracker;

    public ViewDragHelper(Context context, CompatUtils callback) {
        this.callback = callback;
        scroller = new OverScroller(context);
        maxVelocity = ViewConfiguration.get(context).getScaledMaximumFlingVelocity();
    }

    public void processTouchEvent(View child, MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        float x = event.getRawX(), y = event.getRawY();
        // Only the first pointer is followed; the library also tracks ACTION_POINTER_DOWN and
        // ACTION_POINTER_UP to switch the active pointer.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                velocityTracker.clear();
                velocityTracker.addMovement(event);
                if (callback.tryCaptureView(child, event.getPointerId(0))) {
                    captured = child;
                    callback.onViewCaptured(child, event.getPointerId(0));
                    setState(STATE_DRAGGING);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (state == STATE_DRAGGING) {
                    dragBy(Math.round(x - lastX), Math.round(y - lastY));
                }
                break;
            case MotionEvent.ACTION_UP:
                if (state == STATE_DRAGGING) {
                    velocityTracker.computeCurrentVelocity(1000, maxVelocity);
                    release(velocityTracker.getXVelocity(), velocityTracker.getYVelocity());
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (state == STATE_DRAGGING) {
                    release(0, 0);
                }
                break;
        }
        lastX = x;
        lastY = y;
    }

    private void dragBy(int dx, int dy) {
        View view = captured;
        int oldLeft = view.getLeft(), oldTop = view.getTop();
        int left = callback.clampViewPositionHorizontal(view, oldLeft + dx);
        int top = callback.clampViewPositionVertical(view, oldTop + dy);
        view.offsetLeftAndRight(left - oldLeft);
        view.offsetTopAndBottom(top - oldTop);
        if (left != oldLeft || top != oldTop) {
            callback.onViewPositionChanged(view, left, top);
        }
    }

    private void release(float xVelocity, float yVelocity) {
        callback.onViewReleased(captured, xVelocity, yVelocity);
        if (state == STATE_DRAGGING) {
            setState(STATE_IDLE);
        }
    }

    /** Starts moving the captured view to (left, top); false when it is already there. */
    public boolean settleCapturedViewAt(int left, int top) {
        // No check of when this is called; the library throws IllegalStateException outside
        // Callback.onViewReleased.
        int dx = left - captured.getLeft(), dy = top - captured.getTop();
        if (dx == 0 && dy == 0) {
            scroller.abortAnimation();
            setState(STATE_IDLE);
            return false;
        }
        // The duration is fixed at 256 ms; the library derives it from the distance and the
        // release velocity.
        scroller.startScroll(captured.getLeft(), captured.getTop(), dx, dy, 256);
        setState(STATE_SETTLING);
        return true;
    }

    /** Settles child at (left, top) without a drag first (used by sheets). */
    public boolean smoothSlideViewTo(View child, int left, int top) {
        captured = child;
        return settleCapturedViewAt(left, top);
    }

    /** One animation frame of settling; true while more frames are needed. */
    public boolean continueSettling(boolean deferCallbacks) {
        if (state != STATE_SETTLING) {
            return false;
        }
        boolean more = scroller.computeScrollOffset();
        int x = scroller.getCurrX(), y = scroller.getCurrY();
        int dx = x - captured.getLeft(), dy = y - captured.getTop();
        captured.offsetLeftAndRight(dx);
        captured.offsetTopAndBottom(dy);
        if (dx != 0 || dy != 0) {
            callback.onViewPositionChanged(captured, x, y);
        }
        // deferCallbacks is ignored and the state goes idle at once; with deferCallbacks true, the
        // library posts that change to the parent view instead.
        if (!more || (x == scroller.getFinalX() && y == scroller.getFinalY())) {
            scroller.abortAnimation();
            setState(STATE_IDLE);
        }
        return state == STATE_SETTLING;
    }

    private void setState(int newState) {
        if (state != newState) {
            state = newState;
            callback.onViewDragStateChanged(newState);
            if (newState == STATE_IDLE) {
                captured = null;
            }
        }
    }
}
