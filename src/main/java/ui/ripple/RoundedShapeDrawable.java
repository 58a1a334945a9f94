/*
 * GradientDrawable subtype with no added members; createRipple configures it as the ripple's
 * rounded content.
 */
package ui.ripple;

import android.graphics.drawable.GradientDrawable;

public final class RoundedShapeDrawable extends GradientDrawable {
}
