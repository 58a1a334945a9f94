package ui.menu;

import android.view.MenuItem;

/** One item of a MenuModel, known by its id. */
public abstract class MenuEntry implements MenuItem {
    public int id;

    @Override
    public int getItemId() {
        return id;
    }
}
