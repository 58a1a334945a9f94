// Stand-in for com.google.android.material.bottomsheet.BottomSheetBehavior: only the inset fields and updatePeekHeight the insets listener uses.
package com.google.android.material.bottomsheet;

public class BottomSheetBehavior {
    /** gestureInsetBottom. */
    public int o;
    /** insetBottom. */
    public int x;
    /** insetTop. */
    public int y;
    /** paddingBottomSystemWindowInsets, paddingLeft..., paddingRight... */
    public boolean q, r, s;
    /** marginLeft..., marginRight..., marginTop... SystemWindowInsets. */
    public boolean u, v, w;
    public int peekHeight;
    public int peekHeightMin;

    /** updatePeekHeight: the peek height grows by the bottom insets. */
    public void N() {
        peekHeight = peekHeightMin + Math.max(x, o);
    }
}
