/*
 * Builds a ripple drawable colored from the theme's colorControlHighlight, with the ripple limited
 * to an oval mask inset by v pixels on every side.
 */
package app.ui.ripple;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.util.TypedValue;

import jaltelix.app.tkb.R;

import compat.AppCompatResources;

import util.ThemeCalendarUtils;

public abstract class RippleDrawables {
    public static Drawable create(Context context, int v) {
        return createRipple(context, v);
    }

    private static Drawable createRipple(Context context, int v) {
        final GradientDrawable gradientDrawable = new GradientDrawable();
        // -1 is opaque white; the mask's color only marks where the ripple may draw.
        gradientDrawable.setColor(-1);
        gradientDrawable.setShape(GradientDrawable.OVAL);
        final InsetDrawable insetDrawable = new InsetDrawable(gradientDrawable, v, v, v, v);
        final ColorStateList valueOf = ColorStateList.valueOf(0);
        final TypedValue resolveTypedValue = ThemeCalendarUtils.resolveTypedValue(context, R.attr.colorControlHighlight);
        // A resource reference is loaded as a color state list, and a plain color becomes a
        // one-color list. If the attribute does not resolve, the transparent fallback is used.
        final ColorStateList loadColorStateList = (resolveTypedValue != null) ?
                (resolveTypedValue.resourceId != 0 ?
                        AppCompatResources.loadColorStateList(context, resolveTypedValue.resourceId)
                        : ColorStateList.valueOf(resolveTypedValue.data))
                : null;
        // No content drawable is passed, so only the ripple is drawn, clipped to the inset oval;
        // with v = 8 the oval sits 8 pixels inside each edge.
        return new RippleDrawable((loadColorStateList != null) ? loadColorStateList : valueOf, null, insetDrawable);
    }
}
