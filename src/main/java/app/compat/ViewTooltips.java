/*
 * Sets the platform tooltip text; null text removes the tooltip.
 */
package app.compat;

import android.view.View;

public final class ViewTooltips {
    private ViewTooltips() {}

    public static void setTooltip(View view, CharSequence text) {
        view.setTooltipText(text);
    }
}
