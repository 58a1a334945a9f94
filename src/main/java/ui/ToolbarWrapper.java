package ui;

import androidx.appcompat.widget.Toolbar;

/**
 * The toolbar as the decor of a ToolbarActionBar (ToolbarWidgetWrapper's role): the view and the
 * window callback its menu reports to.
 */
public final class ToolbarWrapper {
    public final Toolbar toolbarView;
    public final AppCompatWindowCallback callback;

    public ToolbarWrapper(Toolbar toolbarView, AppCompatWindowCallback callback) {
        this.toolbarView = toolbarView;
        this.callback = callback;
    }
}
