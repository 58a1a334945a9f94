/*
 * Adapts a CompatDelegate to the drawer toggle's ToggleDelegate interface and passes each call
 * through unchanged. The toggle can then read and set the up indicator, its description, the
 * themed context and the navigation visibility through the activity's delegate, while this class
 * keeps no state of its own.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;

import arrows.ArrowDrawable;

/**
 * The drawer toggle's delegate over an activity's compat delegate.
 */
public final class CompatDelegateToggle implements ToggleDelegate {
    public final CompatDelegate delegate;

    public CompatDelegateToggle(CompatDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void setActionBarUpIndicator(ArrowDrawable indicator, int contentDescription) {
        // The ArrowDrawable is passed on as an ordinary Drawable, together with the description
        // value.
        delegate.setHomeAsUpIndicator(indicator, contentDescription);
    }

    @Override
    public void setActionBarDescription(int contentDescription) {
        delegate.setActionBarDescription(contentDescription);
    }

    @Override
    public Drawable getHomeAsUpIndicator() {
        return delegate.getHomeAsUpIndicator();
    }

    @Override
    public Context getActionBarThemedContext() {
        return delegate.getActionBarThemedContext();
    }

    @Override
    public boolean isNavigationVisible() {
        return delegate.isNavigationVisible();
    }
}
