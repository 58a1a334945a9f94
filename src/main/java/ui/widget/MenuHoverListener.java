/*
 * Declares hover enter and exit callbacks for menu items; enter receives a MenuEntry, exit a plain
 * MenuItem.
 */
package ui.widget;

import android.view.MenuItem;

import ui.menu.MenuEntry;
import ui.menu.MenuModel;

public interface MenuHoverListener {
    void onItemHoverEnter(MenuModel menu, MenuEntry item);

    void onItemHoverExit(MenuModel menu, MenuItem item);
}
