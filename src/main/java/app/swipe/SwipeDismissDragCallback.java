/*
 * Drives a swipe-to-dismiss drag for SwipeDismissBehavior. It accepts one pointer at a time, keeps
 * the view on its row, limits horizontal travel to the allowed direction, and fades the view with
 * distance. On release it either settles the view back or slides it one width away to dismiss it.
 * Capture records the pointer and the starting left edge that later callbacks measure from, and
 * release clears the pointer. Drag state changes pause and restore the owning Snackbar's timeout
 * through SnackbarManager.
 */
package app.swipe;

import android.view.View;
import android.view.ViewParent;

import com.google.android.material.behavior.SettleRunnable;
import com.google.android.material.behavior.SwipeDismissBehavior;

import app.compat.ViewAnimationHelper;
import app.compat.ViewLayoutHelper;

import app.compat.CompatUtils;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarManager;

import com.google.android.material.snackbar.SwipeDismissListener;

public final class SwipeDismissDragCallback extends CompatUtils {
    /**
     * -1 means no pointer holds the view. While a pointer does, tryCaptureView refuses every other
     * pointer id. onViewReleased resets the value to -1.
     */
    public int activePointerId = -1;
    /**
     * Left edge at capture time. Clamping, fading and the release decision all measure from it.
     */
    public int initialLeft;
    public final SwipeDismissBehavior swipeBehavior;

    public SwipeDismissDragCallback(SwipeDismissBehavior swipeDismissBehavior) {
        this.swipeBehavior = swipeDismissBehavior;
    }

    @Override
    public final boolean tryCaptureView(View view, int pointerId) {
        int activeId = this.activePointerId;
        return (activeId == -1 || activeId == pointerId) && this.swipeBehavior.canSwipeDismissView(view);
    }

    @Override
    public final int clampViewPositionHorizontal(View view, int left) {
        int min;
        int max;
        boolean isRtl = ViewLayoutHelper.getLayoutDirection(view) == 1;
        int direction = this.swipeBehavior.swipeDirection;
        // Direction 0 allows movement only toward the end side (right in LTR, left in RTL).
        // Direction 1 allows only the start side. Any other value allows both sides by up to one
        // width. Example: LTR, direction 0, initialLeft 0, width 300 clamps -50 to 0 and 350 to
        // 300.
        if (direction == 0) {
            if (isRtl) {
                min = this.initialLeft - view.getWidth();
                max = this.initialLeft;
            } else {
                min = this.initialLeft;
                max = view.getWidth() + min;
            }
        } else if (direction == 1) {
            if (isRtl) {
                min = this.initialLeft;
                max = view.getWidth() + min;
            } else {
                min = this.initialLeft - view.getWidth();
                max = this.initialLeft;
            }
        } else {
            min = this.initialLeft - view.getWidth();
            max = this.initialLeft + view.getWidth();
        }
        return Math.min(Math.max(min, left), max);
    }

    @Override
    public final int clampViewPositionVertical(View view, int top) {
        // Returning the current top keeps the view from moving vertically.
        return view.getTop();
    }

    @Override
    public final int getViewHorizontalDragRange(View view) {
        return view.getWidth();
    }

    @Override
    public final void onViewCaptured(View view, int pointerId) {
        this.activePointerId = pointerId;
        this.initialLeft = view.getLeft();
        ViewParent parent = view.getParent();
        if (parent != null) {
            SwipeDismissBehavior swipeDismissBehavior = this.swipeBehavior;
            // The flag is true only while the parent call runs and is reset right after it.
            swipeDismissBehavior.requestingDisallowInterceptTouchEvent = true;
            parent.requestDisallowInterceptTouchEvent(true);
            swipeDismissBehavior.requestingDisallowInterceptTouchEvent = false;
        }
    }

    @Override
    public final void onViewDragStateChanged(int state) {
        SwipeDismissListener holder = this.swipeBehavior.listener;
        if (holder != null) {
            Object owner = holder.owner;
            // 0 restores the owner's timeout and 1 or 2 pause it; other states change nothing.
            // Without a SwipeDismissListener nothing happens.
            if (state == 0) {
                SnackbarManager.getInstance().restoreTimeout(((Snackbar) owner).callback);
            } else if (state == 1 || state == 2) {
                SnackbarManager.getInstance().pauseTimeout(((Snackbar) owner).callback);
            }
        }
    }

    @Override
    public final void onViewPositionChanged(View view, int left, int top) {
        // Fade band: with width 200, alphaStartSwipeDistance 0.1 and alphaEndSwipeDistance 0.6, the view is opaque up to 20px, fully
        // transparent from 120px, and alpha 0.5 at 70px.
        float width = view.getWidth() * this.swipeBehavior.alphaStartSwipeDistance;
        float width2 = view.getWidth() * this.swipeBehavior.alphaEndSwipeDistance;
        float distance = Math.abs(left - this.initialLeft);
        if (distance <= width) {
            view.setAlpha(1.0f);
        } else if (distance >= width2) {
            view.setAlpha(0.0f);
        } else {
            view.setAlpha(Math.min(Math.max(0.0f, 1.0f - ((distance - width) / (width2 - width))), 1.0f));
        }
    }

    @Override
    public final void onViewReleased(View view, float xVelocity, float yVelocity) {
        boolean dismiss;
        int targetLeft;
        // The pointer is cleared first, so a new pointer can capture the view while it is still
        // settling.
        this.activePointerId = -1;
        int width = view.getWidth();
        // A fling dismisses when it points in an allowed direction; a plain release when dragged far enough
        if (xVelocity != 0.0f) {
            boolean isRtl = ViewLayoutHelper.getLayoutDirection(view) == 1;
            int direction = this.swipeBehavior.swipeDirection;
            // Direction 2 dismisses on any fling. Directions 0 and 1 follow the same sides as
            // clampViewPositionHorizontal: for example, direction 0 in LTR dismisses only a
            // rightward (positive) fling. Any other value never dismisses by fling.
            if (direction == 2) {
                dismiss = true;
            } else if (direction == 0) {
                dismiss = isRtl ? xVelocity < 0.0f : xVelocity > 0.0f;
            } else if (direction == 1) {
                dismiss = isRtl ? xVelocity > 0.0f : xVelocity < 0.0f;
            } else {
                dismiss = false;
            }
        } else {
            int distance = view.getLeft() - this.initialLeft;
            // Example: width 400 and dragDismissThreshold 0.5 give a 200px threshold, in either direction.
            int threshold = Math.round(view.getWidth() * this.swipeBehavior.dragDismissThreshold);
            dismiss = Math.abs(distance) >= threshold;
        }
        if (dismiss) {
            // The exit goes left when the fling is negative or the view sits left of initialLeft,
            // and right otherwise. Example: no fling, initialLeft 0, width 300 and the view at
            // -180 give a target of -300.
            targetLeft = (xVelocity < 0.0f || view.getLeft() < this.initialLeft) ? this.initialLeft - width : this.initialLeft + width;
        } else {
            targetLeft = this.initialLeft;
        }
        // If settleCapturedViewAt returns true, a SettleRunnable carrying the dismiss result is
        // posted for the next animation frame and the method returns. Otherwise the listener's
        // onDismiss is called directly when dismissing.
        if (this.swipeBehavior.viewDragHelper.settleCapturedViewAt(targetLeft, view.getTop())) {
            SettleRunnable settleRunnable = new SettleRunnable(this.swipeBehavior, view, dismiss);
            ViewAnimationHelper.postOnAnimation(view, settleRunnable);
            return;
        }
        if (dismiss) {
            SwipeDismissListener holder = this.swipeBehavior.listener;
            if (holder != null) {
                holder.onDismiss(view);
            }
        }
    }
}
