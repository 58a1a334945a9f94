package ui;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import core.MenuHolder;

/**
 * The toolbar's menu-item click listener (Toolbar.mOnMenuItemClickListener): a click is an options-menu item (feature 0)
 * for the window callback, so it reaches the activity's onOptionsItemSelected.
 */
public final class ToolbarAdapter implements MenuHolder, Toolbar.OnMenuItemClickListener {
    public final ToolbarWrapper owner;

    public ToolbarAdapter(ToolbarWrapper owner) {
        this.owner = owner;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return owner.callback.onMenuItemSelected(0, item);
    }
}
