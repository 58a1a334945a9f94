/*
 * Loads a colour state list by resource id straight through the context, so the context's theme
 * applies.
 */
package compat;

import android.content.Context;
import android.content.res.ColorStateList;

/** AppCompatResources: colour state lists from resources. */
public final class AppCompatResources {
    private AppCompatResources() {
    }

    public static ColorStateList loadColorStateList(Context context, int resId) {
        return context.getColorStateList(resId);
    }
}
