package ui.menu;

import app.core.ProxyHolder;

/**
 * Runs 200 ms after an item is hovered: closes the deeper popup that was open and, when the item
 * is enabled and has a submenu, opens it.
 */
public final class DelayedMenuTask implements Runnable {
    public final ProxyHolder owner;
    public final PopupMenuInfo next;
    public final MenuEntry item;
    public final MenuModel menu;
    public final int kind;

    public DelayedMenuTask(ProxyHolder owner, PopupMenuInfo next, MenuEntry item, MenuModel menu, int kind) {
        this.owner = owner;
        this.next = next;
        this.item = item;
        this.menu = menu;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (next != null) {
            next.menu.close(false);
        }
        if (item.isEnabled() && item.hasSubMenu()) {
            // 4 is FLAG_PERFORM_NO_CLOSE.
            menu.performIdentifierAction(item.getItemId(), 4);
        }
    }
}
