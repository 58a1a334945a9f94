// Stand-in for com.google.android.material.bottomsheet.BottomSheetBehavior: only the inset fields and updatePeekHeight the insets listener uses.
package com.google.android.material.bottomsheet;

public class BottomSheetBehavior {
    public int gestureInsetBottom;
    public int insetBottom;
    public int insetTop;
    public boolean paddingBottomSystemWindowInsets, paddingLeftSystemWindowInsets, paddingRightSystemWindowInsets;
    public boolean marginLeftSystemWindowInsets, marginRightSystemWindowInsets, marginTopSystemWindowInsets;
    public int peekHeight;
    public int peekHeightMin;

    /** The peek height grows by the bottom insets. */
    public void updatePeekHeight() {
        peekHeight = peekHeightMin + Math.max(insetBottom, gestureInsetBottom);
    }
}
