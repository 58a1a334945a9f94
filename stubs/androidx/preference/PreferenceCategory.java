// Stand-in for androidx.preference.PreferenceCategory: a titled section of a screen.
package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

public class PreferenceCategory extends PreferenceGroup {
    public PreferenceCategory(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View createView(Context context) {
        View row = super.createView(context);
        row.setClickable(false);
        TextView titleView = (TextView) ((android.view.ViewGroup) row).getChildAt(0);
        titleView.setTextAppearance(android.R.style.TextAppearance_Small);
        // The title color is fixed here, while the androidx category styles its title from the
        // theme.
        titleView.setTextColor(0xFF1E88E5);
        return row;
    }
}
