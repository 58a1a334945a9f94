package ui;

import android.app.ActionBar;

import app.compat.CompatUtils;

/**
 * The support action bar over the window decor's own bar (WindowDecorActionBar's role), for a theme
 * with an action bar.
 */
public final class WindowDecorCallback extends CompatUtils {
    public final ActionBar bar;

    public WindowDecorCallback(ActionBar bar) {
        this.bar = bar;
    }

    @Override
    public void setVisibleState(boolean visible) {
        bar.setDisplayHomeAsUpEnabled(visible);
    }

    @Override
    public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
        bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }
}
