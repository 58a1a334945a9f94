package drawer;

import android.view.View;

/**
 * DrawerLayout.DrawerListener: told of a drawer's slide, open, close and state changes.
 */
public interface DrawerCallbacks {
    void onDrawerSlide(float slideOffset);

    void onDrawerOpened(View drawerView);

    void onDrawerClosed(View drawerView);

    void onDrawerStateChanged();
}
