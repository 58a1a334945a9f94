package ui.menu;

/** A submenu: a MenuModel opened from the item it belongs to. */
public abstract class SubMenuModel implements MenuModel {
    public MenuEntry item;
}
