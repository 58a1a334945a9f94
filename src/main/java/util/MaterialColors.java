package util;

import android.content.Context;
import android.util.TypedValue;

/** MaterialColors.getColor: a theme colour attribute, or the default when the theme lacks it. */
public final class MaterialColors {
    private MaterialColors() {
    }

    public static int resolveColor(Context context, int attr, int defaultColor) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            return defaultColor;
        }
        return value.resourceId != 0 ? context.getColor(value.resourceId) : value.data;
    }
}
