// Stand-in for com.google.android.material.sidesheet.SideSheetBehavior: a sheet at a parent's side that is dragged or set to expanded (3) or hidden (5).
package com.google.android.material.sidesheet;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;

import app.sidesheet.SideSheetDragCallback;
import app.sidesheet.SideSheetEdgeHelper;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * States: 1 dragging, 2 settling, 3 expanded, 5 hidden. The sheet's geometry (child width, parent
 * width, parent inner edge, inner margin) is taken from its layout when it is attached.
 */
public class SideSheetBehavior {
    /** Edge geometry: mode 0 a left sheet, else a right sheet. */
    public SideSheetEdgeHelper sheetDelegate;
    public ViewDragHelper helper;
    public boolean draggable = true;
    public int state = 5;
    public float hideFriction = 0.1f;
    public int childWidth, parentWidth, parentInnerEdge, innerMargin;
    public Reference<View> viewRef;
    /** The coplanar sibling whose margin follows the sheet. */
    public Reference<View> coplanarSiblingViewRef;
    /** State callbacks (none are ever added). */
    public final Set<Object> callbacks = new LinkedHashSet<>();

    public SideSheetBehavior(int mode) {
        sheetDelegate = new SideSheetEdgeHelper(this, mode);
    }

    /** onLayoutChild: records the sheet and its sizes. */
    public void attach(View sheet) {
        viewRef = new WeakReference<>(sheet);
        helper = new ViewDragHelper(sheet.getContext(), new SideSheetDragCallback(this));
        childWidth = sheet.getWidth();
        parentWidth = ((View) sheet.getParent()).getWidth();
    }

    /** Moves the sheet to 3 or 5, or just records the state before it is attached. */
    public void setState(int state) {
        if (state == 1 || state == 2) {
            throw new IllegalArgumentException("STATE_" + (state == 1 ? "DRAGGING" : "SETTLING") + " should not be set externally.");
        }
        View sheet = viewRef != null ? viewRef.get() : null;
        if (sheet == null) {
            setStateInternal(state);
        } else {
            startSettling(sheet, state, false);
        }
    }

    /** A hidden sheet is invisible. */
    public void setStateInternal(int state) {
        if (this.state == state) {
            return;
        }
        this.state = state;
        View sheet = viewRef != null ? viewRef.get() : null;
        if (sheet != null && (state == 3 || state == 5)) {
            sheet.setVisibility(state == 5 ? View.INVISIBLE : View.VISIBLE);
        }
    }

    /** Slides the sheet to the state's offset, frame by frame. */
    public void startSettling(View sheet, int state, boolean releasing) {
        int left = state == 3 ? sheetDelegate.getExpandedOffset() : sheetDelegate.getHiddenOffset();
        boolean settling = releasing ? helper.settleCapturedViewAt(left, sheet.getTop()) : helper.smoothSlideViewTo(sheet, left, sheet.getTop());
        if (!settling) {
            setStateInternal(state);
            return;
        }
        setStateInternal(2);
        sheet.postOnAnimation(new Runnable() {
            @Override
            public void run() {
                if (helper.continueSettling(true)) {
                    sheet.postOnAnimation(this);
                } else {
                    setStateInternal(state);
                }
            }
        });
    }
}
