package app.core;

import android.view.Gravity;
import android.view.View;

import drawer.DrawerPanel;

/**
 * The toolbar navigation click of a drawer toggle. Kind 0 (the only one made): closes the start
 * drawer when it is open, else opens it.
 */
public final class NavigationClickListener implements View.OnClickListener {
    public final int kind;
    public final NavDrawerToggle toggle;

    public NavigationClickListener(int kind, NavDrawerToggle toggle) {
        this.kind = kind;
        this.toggle = toggle;
    }

    @Override
    public void onClick(View v) {
        DrawerPanel drawerLayout = toggle.drawerLayout;
        View drawer = drawerLayout.findDrawer(Gravity.START);
        if (drawer != null && DrawerPanel.isDrawerOpen(drawer)) {
            drawerLayout.closeDrawers();
        } else {
            drawerLayout.openDrawer();
        }
    }
}
