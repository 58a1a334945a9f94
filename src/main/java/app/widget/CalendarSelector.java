package app.widget;

import adapter.DragHelper;

import app.calendar.CheckableHost;
import app.items.CalendarItem;
import app.tkb.listeners.ActionConsumer;

import java.util.ArrayList;

/**
 * Chooses the calendar an event is saved into, from the writable calendars grouped by account.
 */
public final class CalendarSelector implements CheckableHost {
    public ArrayList calendars;
    public final DragHelper adapter = new DragHelper(new ActionConsumer(6, this));
    public CalendarItem selected;

    public final void select(CalendarItem item) {
        selected = item;
    }

    @Override
    public final void onItemChecked(Object item) {
        select((CalendarItem) item);
    }
}
