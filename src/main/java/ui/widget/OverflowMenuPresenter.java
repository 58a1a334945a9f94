package ui.widget;

import ui.menu.MenuModel;
import ui.menu.PresenterCallback;

/** Presents a menu's items in an action bar with an overflow popup for the rest. */
public class OverflowMenuPresenter {
    public PresenterCallback callback;
    public MenuModel menu;
    public int openSubMenuId;
    public boolean overflowShowing;

    public boolean isOverflowMenuShowing() {
        return overflowShowing;
    }
}
