/*
 * Builds a ripple drawable over a rounded rectangle filled with the given color and edged with a
 * translucent black stroke 1 px wide.
 */
package ui.ripple;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;

public final class RippleBackground extends RippleDrawable {
    public static RippleBackground createRipple(int color) {
        // One empty state set matches every state, so the ripple color is 0xFFCCCCCC in all
        // states.
        final int[][] rippleColorStateList = new int[][]{new int[0]};
        GradientDrawable drawable = new RoundedShapeDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(color);
        drawable.setStroke(1, 0x20000000);
        drawable.setCornerRadius(5.0F);
        // With a null mask, the ripple is bounded by the rounded content shape.
        return new RippleBackground(new ColorStateList(rippleColorStateList, new int[]{0xFFCCCCCC}), drawable, null);
    }

    public RippleBackground(ColorStateList color, Drawable content, Drawable mask) {
        super(color, content, mask);
    }
}
