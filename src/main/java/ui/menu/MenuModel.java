package ui.menu;

import android.view.Menu;

/** A menu that belongs to a root menu (itself for a top-level menu). */
public interface MenuModel extends Menu {
    MenuModel getRootMenu();

    void close(boolean allMenusAreClosing);
}
