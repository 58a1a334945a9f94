package ui;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

/**
 * The window callback the support action bar talks to (AppCompatWindowCallback's role): panel and
 * menu calls go to the wrapped callback, the activity.
 */
public final class AppCompatWindowCallback {
    public final Window.Callback wrapped;
    // Menu handler of the installed toolbar bar, or null.
    public ToolbarAdapter actionBarCallback;

    public AppCompatWindowCallback(Window.Callback wrapped) {
        this.wrapped = wrapped;
    }

    public boolean onCreatePanelMenu(int featureId, Menu menu) {
        return wrapped.onCreatePanelMenu(featureId, menu);
    }

    public boolean onPreparePanel(int featureId, View view, Menu menu) {
        return wrapped.onPreparePanel(featureId, view, menu);
    }

    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        return wrapped.onMenuItemSelected(featureId, item);
    }

    public boolean onMenuOpened(int featureId, Menu menu) {
        return wrapped.onMenuOpened(featureId, menu);
    }

    public void onPanelClosed(int featureId, Menu menu) {
        wrapped.onPanelClosed(featureId, menu);
    }
}
