/*
 * Drives a content view's margin toward zero as a ValueAnimator runs. Each update interpolates
 * from startMargin to 0 by the animated fraction and writes the result to the left margin in mode
 * 0, or to the right margin in any other mode.
 */
package app.sidesheet;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import animation.AnimationMath;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetMarginAnimator implements ValueAnimator.AnimatorUpdateListener {

    public final SideSheetBehavior sideSheet;
    public final ViewGroup.MarginLayoutParams marginParams;
    public final int startMargin;
    public final View contentView;

    public SideSheetMarginAnimator(SideSheetBehavior sideSheet, ViewGroup.MarginLayoutParams marginParams, int startMargin, View contentView) {
        this.sideSheet = sideSheet;
        this.marginParams = marginParams;
        this.startMargin = startMargin;
        this.contentView = contentView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        SideSheetBehavior sideSheetBehavior = this.sideSheet;
        SideSheetEdgeHelper edgeHelper = sideSheetBehavior.sheetDelegate;
        float fraction = valueAnimator.getAnimatedFraction();
        // The fraction, not the animated value, is used, so the animator's own value range does
        // not affect the margin.
        int margin = AnimationMath.lerp(this.startMargin, 0, fraction);

        int mode = edgeHelper.mode;
        ViewGroup.MarginLayoutParams params = this.marginParams;
        switch (mode) {
            case 0:
                params.leftMargin = margin;
                break;
            default:
                params.rightMargin = margin;
                break;
        }

        // The params are mutated in place; requestLayout makes the new margin take effect.
        this.contentView.requestLayout();
    }
}
