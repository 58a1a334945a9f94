package ui;

import android.app.ActionBar;
import android.app.Activity;
import android.view.MenuInflater;
import android.view.Window;

import app.compat.CompatUtils;

/**
 * The support action bar of one activity (AppCompatDelegateImpl's role): the window decor's own
 * bar when the theme gives one, or the toolbar TimetableHelper.setupToolbar installs.
 */
public final class AppCompatDelegateImpl {
    public final Object host;
    public final AppCompatWindowCallback windowCallback;
    public CompatUtils actionBar;
    // Cached inflater of the current bar; dropped when the bar changes.
    public MenuInflater menuInflater;
    // Title for a host that is not an Activity.
    public CharSequence title;
    private boolean decorInstalled;

    public AppCompatDelegateImpl(Activity host) {
        this.host = host;
        this.windowCallback = new AppCompatWindowCallback(host);
    }

    // Runs once: wraps the platform action bar when the window has one.
    public final void ensureDecor() {
        if (decorInstalled) {
            return;
        }
        decorInstalled = true;
        if (host instanceof Activity) {
            ActionBar bar = ((Activity) host).getActionBar();
            if (bar != null) {
                actionBar = new WindowDecorCallback(bar);
            }
        }
    }

    public final CompatUtils getSupportActionBar() {
        ensureDecor();
        return actionBar;
    }

    // A toolbar bar rebuilds its menu; otherwise the window's options panel is invalidated.
    public final void invalidateOptionsMenu() {
        if (actionBar instanceof ToolbarActionBar) {
            ((ToolbarActionBar) actionBar).invalidateOptionsMenu();
        } else if (host instanceof Activity) {
            ((Activity) host).getWindow().invalidatePanelMenu(Window.FEATURE_OPTIONS_PANEL);
        }
    }
}
