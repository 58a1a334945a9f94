/*
 * Fills an event editor on a background Runnable, in three steps: an existing event is read from
 * the calendar provider into a value map, a new one gets a start time and a one-hour end, and the
 * map's title, location, description, all-day flag and times are copied into the input layout. The
 * writable visible calendars are then loaded into the calendar selector, and the event's calendar
 * is selected, or the first non-header entry when there is no match. The map is stored on the
 * controller, so later steps and the controller read the same values.
 */
package app.schedule;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.provider.CalendarContract;

import androidx.fragment.app.StaticHelpers;

import jaltelix.lib.calendar.events.view.EventInputLayout;

import app.activity.AppSettings;
import app.calendar.DayList;
import app.calendar.events.EventDateTimeView;
import app.check.ValueChecks;
import app.events.EventEditController;
import helpers.ViewTimeUtils;
import app.items.CalendarEntry;
import app.items.CalendarItem;
import app.provider.CalendarColumns;
import app.provider.CalendarRow;
import app.provider.EventColumns;
import app.timetable.TimetableHelper;
import app.widget.CalendarSelector;

import cursors.CursorMapper;

import entityutil.EntityAccess;

import results.QueryResultList;

import store.ValueStore;

import java.util.AbstractCollection;
import java.util.Calendar;
import java.util.Iterator;

public final class EventLoader implements Runnable {
    public final Context context;
    public final long eventId;
    public final EventEditController owner;
    public final long startTime;

    public EventLoader(EventEditController owner, Context context, long eventId, long startTime) {
        this.owner = owner;
        this.context = context;
        this.eventId = eventId;
        this.startTime = startTime;
    }

    @Override // java.lang.Runnable
    public final void run() {
        EventEditController controller = this.owner;
        Context context = this.context;
        long eventId = this.eventId;
        // An eventId of -1 marks a new event; any other id is first looked up through the
        // provider.
        if (eventId != -1) {
            controller.getClass();
            ContentResolver contentResolver = context.getContentResolver();
            AppSettings appSettings = new AppSettings();
            // A single-event URI is queried with the EventColumns projection; a null cursor, or
            // one with zero or several rows, leaves appSettings empty.
            Cursor query = contentResolver.query(ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId), EventColumns.PROJECTION, null, null, null);
            if (query != null && query.getCount() == 1) {
                try {
                    query.moveToFirst();
                    // Each projected column is copied into appSettings under the key at the same
                    // position in EventColumns.VALUE_KEYS.
                    CursorMapper.fill((jaltelix.lib.Editor) appSettings, query, EventColumns.PROJECTION, EventColumns.VALUE_KEYS);
                } catch (Throwable th2) {
                    // The cursor is closed before rethrowing, and an error from close is attached
                    // as suppressed so the original failure is kept.
                    try {
                        query.close();
                    } catch (Throwable th3) {
                        th2.addSuppressed(th3);
                    }
                    throw th2;
                }
                query.close();
            } else if (query != null) {
                query.close();
            }
            // Even when no row was found, controller.values becomes an empty map, so the steps
            // below treat the event as new and give it default times.
            controller.values = appSettings;
        }
        AppSettings appSettings2 = new AppSettings();
        // Falls back to an empty map when the controller holds no values, as for a new event.
        ValueStore valueMap = (AppSettings) controller.values;
        if (valueMap == null) {
            valueMap = appSettings2;
        }
        // A new event starts at the given time and lasts 60 minutes.
        if (EntityAccess.getLong(valueMap, "_id", -1L) == -1) {
            Calendar calendar = ViewTimeUtils.toCalendar(this.startTime);
            // The start is read before add, because add changes the same Calendar in place.
            long timeInMillis = calendar.getTimeInMillis();
            // For example, a 09:30 start gives a 10:30 end, and the date rolls over past midnight.
            calendar.add(Calendar.MINUTE, 60);
            long timeInMillis2 = calendar.getTimeInMillis();
            valueMap.put("dtstart", Long.valueOf(timeInMillis));
            valueMap.put("dtend", Long.valueOf(timeInMillis2));
        }
        // Written back so the calendar lookup below reads calendar_id from the same map, including
        // any default times.
        controller.values = valueMap;
        EventInputLayout inputLayout = (EventInputLayout) controller.inputLayout;
        inputLayout.setTitle(EntityAccess.getString(valueMap, "title"));
        inputLayout.setLocation(EntityAccess.getString(valueMap, "eventLocation"));
        inputLayout.setDescription(EntityAccess.getString(valueMap, "description"));
        inputLayout.setAllDay(((AppSettings) valueMap).isAllDay());
        // A missing time reads as 0, the epoch.
        long startMillis = EntityAccess.getLong(valueMap, "dtstart", 0L);
        long endMillis = EntityAccess.getLong(valueMap, "dtend", 0L);
        EventDateTimeView eventDateTimeView = inputLayout.repeatView;
        eventDateTimeView.startPicker.setTimeInMillis(startMillis);
        eventDateTimeView.endPicker.setTimeInMillis(endMillis);
        // Labels are refreshed only after both pickers are set, so they show the new pair.
        eventDateTimeView.refreshLabels();
        CalendarSelector calendarSelector = (CalendarSelector) controller.calendarSelector;
        calendarSelector.getClass();
        ContentResolver contentResolver2 = context.getContentResolver();
        int defaultOffset = DayList.DEFAULT_OFFSET;
        TimetableHelper timetableHelper = new TimetableHelper();
        // Visible calendars the user may write to (access level 700 and above).
        Cursor query2 = contentResolver2.query(CalendarContract.Calendars.CONTENT_URI, CalendarColumns.PROJECTION, "visible=? AND calendar_access_level >= 700", new String[]{"1"}, "calendar_displayName");
        try {
            // Rewinding to before the first row lets moveToNext visit every row, the first
            // included.
            query2.moveToPosition(-1);
            while (query2.moveToNext()) {
                // Rows arrive sorted by calendar_displayName, so account groups keep that order.
                timetableHelper.addToAccountGroup(new CalendarRow(query2, 1));
            }
        } catch (Throwable th4) {
            if (query2 != null) {
                try {
                    query2.close();
                } catch (Throwable th5) {
                    th4.addSuppressed(th5);
                }
            }
            throw th4;
        }
        query2.close();
        QueryResultList buildAccountList = timetableHelper.buildAccountList();
        // The same list backs both the selector and its adapter, so the adapter shows exactly the
        // entries the selector searches.
        calendarSelector.calendars = buildAccountList;
        calendarSelector.adapter.items = buildAccountList;
        CalendarSelector calendarSelector2 = (CalendarSelector) controller.calendarSelector;
        AppSettings appSettings7 = (AppSettings) controller.values;
        appSettings7.getClass();
        // -1 when the map has no calendar_id, as for a new event, which skips the id search below.
        long calendarId = EntityAccess.getLong(appSettings7, "calendar_id", -1L);
        // A null or empty list leaves the selector as it is.
        if (!StaticHelpers.isNullOrEmpty(calendarSelector2.calendars)) {
            AbstractCollection calendars = calendarSelector2.calendars;
            CalendarItem selected = null;
            if (calendarId != -1) {
                Iterator it = calendars.iterator();
                while (it.hasNext()) {
                    CalendarItem item = (CalendarEntry) it.next();
                    item.getClass();
                    // The first entry whose _id equals the event's calendar_id is chosen.
                    if (EntityAccess.getLong(item, "_id", -1L) == calendarId) {
                        selected = item;
                        break;
                    }
                }
            }
            // Without a matching calendar, fall back to the first entry that is not a header.
            if (selected == null) {
                Iterator it2 = calendars.iterator();
                while (it2.hasNext()) {
                    CalendarItem item2 = (CalendarItem) it2.next();
                    CalendarEntry entry = (CalendarEntry) item2;
                    entry.getClass();
                    if (!ValueChecks.hasKey(entry, "KEY.HEADER.INFO")) {
                        selected = item2;
                        break;
                    }
                }
            }
            // selected is still null here if every entry carries the header key.
            calendarSelector2.select(selected);
        }
    }
}
