package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;

import arrows.ArrowDrawable;

/**
 * ActionBarDrawerToggle.Delegate: where the drawer toggle shows its icon and description.
 */
public interface ToggleDelegate {
    void setActionBarUpIndicator(ArrowDrawable indicator, int contentDescription);

    void setActionBarDescription(int contentDescription);

    Drawable getHomeAsUpIndicator();

    Context getActionBarThemedContext();

    boolean isNavigationVisible();
}
