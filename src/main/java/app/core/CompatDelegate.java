package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * The drawer toggle's part of AppCompatDelegate: its action bar's up indicator and description.
 */
public interface CompatDelegate {
    Context getActionBarThemedContext();

    boolean isNavigationVisible();

    Drawable getHomeAsUpIndicator();

    void setHomeAsUpIndicator(Drawable indicator, int contentDescription);

    void setActionBarDescription(int contentDescription);
}
