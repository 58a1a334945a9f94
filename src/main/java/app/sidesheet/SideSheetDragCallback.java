/*
 * Answers drag-helper queries for a side sheet. It limits dragging to the sheet's own view, clamps
 * horizontal movement between bounds that SideSheetEdgeHelper derives for the current mode, and
 * pins the vertical position. On release it picks a target state and asks the behavior to settle
 * there. While the sheet moves, a coplanar sibling's margin is adjusted to follow the sheet's
 * edge. All edge math goes through behavior.sheetDelegate, so its mode decides left-edge or
 * right-edge handling throughout.
 */
package app.sidesheet;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.StaticHelpers;

import app.compat.CompatUtils;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;
import java.util.Iterator;
import java.util.Set;

public final class SideSheetDragCallback extends CompatUtils {
    /**
     * Every callback reads this behavior's widths, margins, state and references, and some change
     * its state.
     */
    public final SideSheetBehavior sideSheet;

    public SideSheetDragCallback(SideSheetBehavior sideSheetBehavior) {
        this.sideSheet = sideSheetBehavior;
    }

    @Override
    public final int getViewHorizontalDragRange(View view) {
        SideSheetBehavior behavior = this.sideSheet;
        // Example: childWidth 300 and innerMargin 20 give a range of 320, the distance between the
        // mode 0 hidden offset of -320 and a left of 0.
        return behavior.childWidth + behavior.innerMargin;
    }

    @Override
    public final void onViewDragStateChanged(int state) {
        // Only state 1 is acted on, and only while behavior.draggable is true.
        if (state == 1) {
            SideSheetBehavior behavior = this.sideSheet;
            if (behavior.draggable) {
                behavior.setStateInternal(1);
            }
        }
    }

    @Override
    public final void onViewPositionChanged(View view, int newLeft, int newTop) {
        SideSheetEdgeHelper edgeHelper;
        View siblingView = null;
        SideSheetBehavior behavior = this.sideSheet;
        Reference siblingRef = behavior.coplanarSiblingViewRef;
        if (siblingRef != null) {
            siblingView = (View) siblingRef.get();
        }
        if (siblingView != null) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) siblingView.getLayoutParams();
            if (layoutParams != null) {
                edgeHelper = behavior.sheetDelegate;
                int left = view.getLeft();
                int right = view.getRight();
                int mode = edgeHelper.mode;
                SideSheetBehavior edgeSheet = edgeHelper.sideSheet;
                switch (mode) {
                    case 0:
                        // Mode 0 makes the sibling's left margin track the sheet's right edge; a
                        // sheet spanning -100 to 200 gives the sibling a left margin of 200.
                        if (left <= edgeSheet.parentWidth) {
                            layoutParams.leftMargin = right;
                        }
                        break;

                    default:
                        // Example: parentWidth 1080 and left 780 give a right margin of 300.
                        if (left <= edgeSheet.parentWidth) {
                            layoutParams.rightMargin = edgeSheet.parentWidth - left;
                        }
                        break;
                }

                // Margins are changed in place, so setting the params again is what makes the
                // sibling lay out anew.
                siblingView.setLayoutParams(layoutParams);
            }
        }

        Set callbacks = behavior.callbacks;
        if (!callbacks.isEmpty()) {
            behavior.sheetDelegate.getFractionFromOffset(newLeft);
            Iterator iterator = callbacks.iterator();
            if (iterator.hasNext()) {
                StaticHelpers.strippedLoopBody(iterator.next());
                throw null;
            }
        }
    }

    @Override
    public final void onViewReleased(View view, float xVelocity, float yVelocity) {
        SideSheetBehavior behavior = this.sideSheet;
        // State 3 is the default; the branches below only ever switch it to 5.
        int targetState = 3;
        // A velocity in the direction isVelocityTowardHidden tests for keeps state 3 without
        // looking at position.
        if (!behavior.sheetDelegate.isVelocityTowardHidden(xVelocity)) {
            if (behavior.sheetDelegate.isReleasedPastThreshold(view, xVelocity)) {
                if (behavior.sheetDelegate.isFlingDismiss(xVelocity, yVelocity) || behavior.sheetDelegate.isPastHalfway(view)) {
                    targetState = 5;
                }
            } else if (xVelocity == 0.0f || !(Math.abs(xVelocity) > Math.abs(yVelocity))) {
                int left = view.getLeft();
                if (Math.abs(left - behavior.sheetDelegate.getExpandedOffset()) >= Math.abs(left - behavior.sheetDelegate.getHiddenOffset())) {
                    targetState = 5;
                }
            } else {
                // A nonzero, mostly horizontal velocity that fails isReleasedPastThreshold still
                // yields state 5.
                targetState = 5;
            }
        }

        behavior.startSettling(view, targetState, true);
    }

    @Override
    public final int clampViewPositionHorizontal(View view, int left) {
        SideSheetBehavior behavior = this.sideSheet;
        SideSheetEdgeHelper edgeHelper = behavior.sheetDelegate;
        int min;
        switch (edgeHelper.mode) {
            case 0:
                min = -edgeHelper.sideSheet.childWidth;
                break;
            default:
                min = edgeHelper.getExpandedOffset();
                break;
        }
        int mode = edgeHelper.mode;
        SideSheetBehavior edgeSheet = edgeHelper.sideSheet;
        int max;
        switch (mode) {
            case 0:
                max = edgeSheet.innerMargin;
                break;
            default:
                max = edgeSheet.parentWidth;
                break;
        }
        // Mode 0 allows -childWidth through innerMargin. Other modes allow the expanded offset through parentWidth.
        return CompatUtils.clampInt(left, min, max);
    }

    @Override
    public final int clampViewPositionVertical(View view, int top) {
        // Returning the current top keeps the sheet from moving vertically.
        return view.getTop();
    }

    @Override
    public final boolean tryCaptureView(View view, int pointerId) {
        SideSheetBehavior behavior = this.sideSheet;
        // Nothing is captured while behavior.state is 1. Only the view held in viewRef can be dragged.
        if (behavior.state == 1) {
            return false;
        }
        Reference viewRef = behavior.viewRef;
        if (viewRef == null || viewRef.get() != view) {
            return false;
        }
        return true;
    }
}
