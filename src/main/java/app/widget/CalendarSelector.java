package app.widget;

import android.app.Dialog;

import jaltelix.lib.calendar.events.view.EventInputLayout;

import adapter.CalendarListAdapter;

import app.calendar.CheckableHost;
import app.items.CalendarItem;
import app.tkb.listeners.ActionConsumer;

import entityutil.EntityAccess;

import java.util.ArrayList;

/**
 * Chooses the calendar an event is saved into, from the writable calendars grouped by account.
 * The choice shows on the editor's calendar row; a tapped calendar closes the list's dialog.
 */
public final class CalendarSelector implements CheckableHost {
    public ArrayList calendars;
    public final CalendarListAdapter adapter = new CalendarListAdapter(new ActionConsumer(6, this));
    public CalendarItem selected;
    public EventInputLayout inputLayout;
    public Dialog dialog;

    public final void select(CalendarItem item) {
        selected = item;
        if (item != null) {
            inputLayout.setCalendar(EntityAccess.getString(item, "calendar_displayName"));
        }
    }

    @Override
    public final void onItemChecked(Object item) {
        select((CalendarItem) item);
        dialog.dismiss();
    }
}
