/*
 * Lets a drawer toggle drive a Toolbar: the toggle's arrow becomes the toolbar's navigation icon
 * and its description becomes the navigation content description, with the saved icon and
 * description standing in as the defaults. The fields are public and no constructor sets them, so
 * toolbar must be assigned before the first call.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.Toolbar;

import arrows.ArrowDrawable;

/**
 * The drawer toggle's delegate over a Toolbar: the indicator is the navigation icon.
 */
public final class ToolbarDelegate implements ToggleDelegate {
    public Toolbar toolbar;
    public Drawable navigationIcon;
    public CharSequence navigationDescription;

    @Override
    public void setActionBarUpIndicator(ArrowDrawable indicator, int contentDescription) {
        toolbar.setNavigationIcon(indicator);
        setActionBarDescription(contentDescription);
    }

    @Override
    public void setActionBarDescription(int contentDescription) {
        // 0 restores the description the toolbar had.
        if (contentDescription == 0) {
            toolbar.setNavigationContentDescription(navigationDescription);
        } else {
            toolbar.setNavigationContentDescription(contentDescription);
        }
    }

    @Override
    public Drawable getHomeAsUpIndicator() {
        return navigationIcon;
    }

    @Override
    public Context getActionBarThemedContext() {
        return toolbar.getContext();
    }

    @Override
    public boolean isNavigationVisible() {
        // Reports the navigation as visible without asking the toolbar.
        return true;
    }
}
