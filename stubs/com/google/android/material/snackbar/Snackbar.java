// Stand-in for com.google.android.material.snackbar.Snackbar.
package com.google.android.material.snackbar;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.behavior.SwipeDismissBehavior;

/**
 * A one-line message bar over the bottom of the screen (Material Snackbar): it goes after its
 * duration (see SnackbarManager) or when swiped toward the end edge.
 */
public class Snackbar {
    public final ViewGroup parent;
    public final TextView view;
    public final int duration;
    public final SwipeDismissBehavior behavior = new SwipeDismissBehavior();
    /** Run by SnackbarManager when the bar's time is up. */
    public final Runnable callback = this::dismiss;

    public Snackbar(View anchor, CharSequence text, int duration) {
        parent = findSuitableParent(anchor);
        if (parent == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }
        this.duration = duration;
        view = new TextView(anchor.getContext());
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0xFF323232);
        int padding = Math.round(16 * anchor.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        behavior.listener = new SwipeDismissListener(this);
        behavior.swipeDirection = 0;
        behavior.alphaStartSwipeDistance = 0.1f;
        behavior.alphaEndSwipeDistance = 0.6f;
        view.setOnTouchListener(behavior);
    }

    public void show() {
        if (view.getParent() == null) {
            parent.addView(view, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
        }
        SnackbarManager.getInstance().show(callback, duration);
    }

    public void dismiss() {
        SnackbarManager.getInstance().dismissed(callback);
        parent.removeView(view);
    }

    /** The activity's content frame, else the outermost FrameLayout above the view. */
    public static ViewGroup findSuitableParent(View view) {
        ViewGroup fallback = null;
        while (view != null) {
            if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    return (ViewGroup) view;
                }
                fallback = (ViewGroup) view;
            }
            ViewParent next = view.getParent();
            view = next instanceof View ? (View) next : null;
        }
        return fallback;
    }
}
