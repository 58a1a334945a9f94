/*
 * Draws a thin horizontal divider in translucent black, one density-independent pixel high, which
 * create sizes to span its parent's width.
 */
package app.tkb.views;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import jaltelix.app.tkb.R;

public final class DividerView extends View {
    public final int dividerHeight;

    public DividerView(Context context) {
        super(context, null, 0, R.style.jaltelix_lib_components_DividerView);
        // Converting 1dp to pixels truncates toward zero. A density of 2.75 gives 2.75, stored as
        // 2 px, and a density of 0.75 gives 0 px, so the divider is not visible.
        dividerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, context.getResources().getDisplayMetrics());
        // An alpha of 0x20 is 32 of 255, roughly 12.5 percent opaque black.
        this.setBackgroundColor(0x20000000);
    }

    public static DividerView create(final Context context) {
        DividerView dividerView = new DividerView(context);
        // Only create sets layout params; a view built with the constructor alone has no height
        // set from dividerHeight.
        dividerView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dividerView.dividerHeight));
        return dividerView;
    }
}
