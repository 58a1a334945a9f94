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
 * States: 1 dragging, 2 settling, 3 expanded, 5 hidden. The sheet's geometry (n child width, o
 * parent width, p parent inner edge, q inner margin) is taken from its layout when it is attached.
 */
public class SideSheetBehavior {
    /** Edge geometry: mode 0 a left sheet, else a right sheet. */
    public SideSheetEdgeHelper c;
    public ViewDragHelper helper;
    /** draggable */
    public boolean i = true;
    public int j = 5;
    /** hideFriction */
    public float m = 0.1f;
    public int n, o, p, q;
    public Reference<View> r;
    /** The coplanar sibling whose margin follows the sheet. */
    public Reference<View> s;
    /** State callbacks (none are ever added). */
    public final Set<Object> x = new LinkedHashSet<>();

    public SideSheetBehavior(int mode) {
        c = new SideSheetEdgeHelper(this, mode);
    }

    /** onLayoutChild: records the sheet and its sizes. */
    public void attach(View sheet) {
        r = new WeakReference<>(sheet);
        helper = new ViewDragHelper(sheet.getContext(), new SideSheetDragCallback(this));
        n = sheet.getWidth();
        o = ((View) sheet.getParent()).getWidth();
    }

    /** setState: moves the sheet to 3 or 5, or just records the state before it is attached. */
    public void w(int state) {
        if (state == 1 || state == 2) {
            throw new IllegalArgumentException("STATE_" + (state == 1 ? "DRAGGING" : "SETTLING") + " should not be set externally.");
        }
        View sheet = r != null ? r.get() : null;
        if (sheet == null) {
            x(state);
        } else {
            z(sheet, state, false);
        }
    }

    /** setStateInternal: a hidden sheet is invisible. */
    public void x(int state) {
        if (j == state) {
            return;
        }
        j = state;
        View sheet = r != null ? r.get() : null;
        if (sheet != null && (state == 3 || state == 5)) {
            sheet.setVisibility(state == 5 ? View.INVISIBLE : View.VISIBLE);
        }
    }

    /** startSettling: slides the sheet to the state's offset, frame by frame. */
    public void z(View sheet, int state, boolean releasing) {
        int left = state == 3 ? c.getExpandedOffset() : c.getHiddenOffset();
        boolean settling = releasing ? helper.settleCapturedViewAt(left, sheet.getTop()) : helper.smoothSlideViewTo(sheet, left, sheet.getTop());
        if (!settling) {
            x(state);
            return;
        }
        x(2);
        sheet.postOnAnimation(new Runnable() {
            @Override
            public void run() {
                if (helper.continueSettling(true)) {
                    sheet.postOnAnimation(this);
                } else {
                    x(state);
                }
            }
        });
    }
}
