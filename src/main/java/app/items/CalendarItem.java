package app.items;

import jaltelix.lib.Editor;

/**
 * A row of a calendar list: a calendar's columns, or an account header.
 */
public interface CalendarItem extends Editor {
}
