/*
 * Callback an action menu's owner gets for menu changes and item selections.
 */
package menu;

import android.view.MenuItem;

public interface MenuCallback {
    void dispatchMenuChange(MenuBuilder builder);

    boolean onMenuItemSelected(MenuBuilder builder, MenuItem item);
}
