/*
 * Derives a side sheet's hidden and expanded offsets for one of two layouts and answers the
 * position and velocity questions that drag handling asks. Mode 0 hides the sheet off the left at
 * -(childWidth + innerMargin). Any other mode hides it at parentWidth, off the right. Every method
 * switches on the same mode, so offsets, fraction and thresholds agree with each other.
 */
package app.sidesheet;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

import helpers.ViewTimeUtils;

public final class SideSheetEdgeHelper extends ViewTimeUtils {
    public final int mode;
    public final SideSheetBehavior sideSheet;

    public SideSheetEdgeHelper(SideSheetBehavior sideSheetBehavior, int i) {
        this.mode = i;
        this.sideSheet = sideSheetBehavior;
    }

    /**
     * Maps a left position to 0 at the hidden offset and 1 at the expanded one. Example for the
     * other mode: hidden 1080, expanded 780 and left 930 give 150 / 300 = 0.5.
     */
    public final float getFractionFromOffset(int left) {
        switch (this.mode) {
            case 0:
                float hiddenOffset = getHiddenOffset();
                return (left - hiddenOffset) / (getExpandedOffset() - hiddenOffset);
            default:
                float hiddenOffset2 = getHiddenOffset();
                return (hiddenOffset2 - left) / (hiddenOffset2 - getExpandedOffset());
        }
    }

    public final int getExpandedOffset() {
        SideSheetBehavior sheet = this.sideSheet;
        switch (this.mode) {
            case 0:
                return Math.max(0, sheet.parentInnerEdge + sheet.innerMargin);
            default:
                // Example: parentWidth 1080, childWidth 300 and innerMargin 0 give 780; Math.max
                // keeps the result from dropping below zero when the sheet is wider than the
                // parent.
                return Math.max(0, getHiddenOffset() - sheet.childWidth - sheet.innerMargin);
        }
    }

    public final int getHiddenOffset() {
        SideSheetBehavior sheet = this.sideSheet;
        switch (this.mode) {
            case 0:
                return (-sheet.childWidth) - sheet.innerMargin;
            default:
                return sheet.parentWidth;
        }
    }

    public final boolean isVelocityTowardHidden(float xVelocity) {
        switch (this.mode) {
            case 0:
                return xVelocity > 0.0f;
            default:
                return xVelocity < 0.0f;
        }
    }

    public final boolean isPastHalfway(View view) {
        switch (this.mode) {
            case 0:
                // Midpoint test: hidden -320 and expanded 20 give 340 / 2 = 170, so a right edge
                // under 170 counts.
                return view.getRight() < (getExpandedOffset() - getHiddenOffset()) / 2;
            default:
                return view.getLeft() > (getHiddenOffset() + getExpandedOffset()) / 2;
        }
    }

    /**
     * Both branches apply the same test: horizontal speed must exceed both the vertical speed and
     * 500.
     */
    public final boolean isFlingDismiss(float xVelocity, float yVelocity) {
        switch (this.mode) {
            case 0:
                if (Math.abs(xVelocity) > Math.abs(yVelocity) && Math.abs(xVelocity) > 500) {
                    return true;
                }
                return false;
            default:
                if (Math.abs(xVelocity) > Math.abs(yVelocity) && Math.abs(xVelocity) > 500) {
                    return true;
                }
                return false;
        }
    }

    public final boolean isReleasedPastThreshold(View view, float xVelocity) {
        SideSheetBehavior sheet = this.sideSheet;
        switch (this.mode) {
            case 0:
                // Projects the edge by velocity times sheet.hideFriction. The result must lie more than half
                // a pixel from zero.
                return Math.abs(view.getLeft() + (xVelocity * sheet.hideFriction)) > 0.5f;
            default:
                return Math.abs(view.getRight() + (xVelocity * sheet.hideFriction)) > 0.5f;
        }
    }
}
