/*
 * Reads a boolean theme attribute, falling back to defaultValue when it is unset.
 */
package util;

import android.content.Context;
import android.util.TypedValue;

/** MaterialAttributes.resolveBoolean: a theme boolean attribute, or the default when unset. */
public final class MaterialAttributes {
    private MaterialAttributes() {
    }

    public static boolean resolveBoolean(int attr, Context context, boolean defaultValue) {
        TypedValue value = new TypedValue();
        // An attribute that resolves to another type, such as an integer or colour, also falls
        // back; the true argument makes resolveAttribute follow references first.
        if (context.getTheme().resolveAttribute(attr, value, true) && value.type == TypedValue.TYPE_INT_BOOLEAN) {
            return value.data != 0;
        }
        return defaultValue;
    }
}
