/*
 * Resolves the theme's elevation overlay settings and the display density once, at construction,
 * into final fields. A missing attribute falls back to false for the flag or color 0 for the
 * colors.
 */
package ui.elevation;

import android.content.Context;

import jaltelix.app.tkb.R;

import util.MaterialColors;

import util.MaterialAttributes;

public final class ElevationOverlayConfig {
    /**
     * Math.round of 5.1 gives 5.
     */
    public static final int MIN_ELEVATION = (int) Math.round(5.1000000000000005);
    public final boolean enabled;
    public final int surfaceColor;
    public final int overlayColor;
    public final int accentColor;
    public final float density;

    public ElevationOverlayConfig(Context context) {
        boolean overlayEnabled = MaterialAttributes.resolveBoolean(R.attr.elevationOverlayEnabled, context, false);
        int overlay = MaterialColors.resolveColor(context, R.attr.elevationOverlayColor, 0);
        int accent = MaterialColors.resolveColor(context, R.attr.elevationOverlayAccentColor, 0);
        int surface = MaterialColors.resolveColor(context, R.attr.colorSurface, 0);
        // Density converts dp to pixels; for example, at density 2.0, 5 dp is 10 px.
        float displayDensity = context.getResources().getDisplayMetrics().density;
        this.enabled = overlayEnabled;
        this.overlayColor = overlay;
        this.accentColor = accent;
        this.surfaceColor = surface;
        this.density = displayDensity;
    }
}
