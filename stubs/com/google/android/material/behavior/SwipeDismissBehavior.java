// Stand-in for com.google.android.material.behavior.SwipeDismissBehavior: lets a view be swiped sideways away; set as the view's touch listener (there is no CoordinatorLayout).
package com.google.android.material.behavior;

import android.view.MotionEvent;
import android.view.View;

import androidx.customview.widget.ViewDragHelper;

import app.swipe.SwipeDismissDragCallback;

import com.google.android.material.snackbar.SwipeDismissListener;

public class SwipeDismissBehavior implements View.OnTouchListener {
    /** The drag helper, made on the first touch. */
    public ViewDragHelper viewDragHelper;
    /** Told when the view has been swiped away. */
    public SwipeDismissListener listener;
    /** True while this behaviour itself asks the parent not to intercept. */
    public boolean requestingDisallowInterceptTouchEvent;
    /** 0 start to end, 1 end to start, 2 either way. */
    public int swipeDirection = 2;
    /** Share of the width a plain release must travel to dismiss. */
    public float dragDismissThreshold = 0.5f;
    /** Shares of the width where fading starts and ends. */
    public float alphaStartSwipeDistance = 0f;
    public float alphaEndSwipeDistance = 0.5f;

    public boolean canSwipeDismissView(View view) {
        return true;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (viewDragHelper == null) {
            viewDragHelper = new ViewDragHelper(view.getContext(), new SwipeDismissDragCallback(this));
        }
        viewDragHelper.processTouchEvent(view, event);
        return true;
    }
}
