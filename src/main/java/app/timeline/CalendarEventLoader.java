package app.timeline;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.CalendarContract;

import jaltelix.lib.Editor;

import calendar.CalendarInstancesQuery;
import calendar.EventsCallback;

import cursors.CursorMapper;

import editors.EditorFactory;

import events.DayEventsReceiver;

import functions.ValueMapper;

import helpers.ParcelWriter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

/**
 * Kind 0 maps a day to events and hands them to a DayEventsReceiver. Any other kind queries
 * calendar instances for that day and reports them to an EventsCallback.
 */
public final class CalendarEventLoader implements Runnable {
    public final int kind;
    public final Object query;
    public final long time;
    public final Object callback;

    public CalendarEventLoader(Object obj, long j, Object obj2, int i) {
        this.kind = i;
        this.query = obj;
        this.time = j;
        this.callback = obj2;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        long time = this.time;
        Object callbackObj = this.callback;
        Object queryObj = this.query;
        switch (kind) {
            case 0:
                List dayEvents = (List) ((ValueMapper) callbackObj).map(time);
                ((DayEventsReceiver) queryObj).deliverEvents(time, dayEvents);
                break;
            default:
                CalendarInstancesQuery query = (CalendarInstancesQuery) queryObj;
                EventsCallback callback = (EventsCallback) callbackObj;
                ArrayList result;
                // When the query is disabled, the callback still runs, with null.
                if (query.enabled) {
                    Calendar calendar = ParcelWriter.toCalendar(time);
                    // Copy the local date and time fields into a UTC calendar
                    Calendar utcCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                    // Fields 1, 2, 5, 11, 12 and 13 are YEAR, MONTH, DAY_OF_MONTH, HOUR_OF_DAY,
                    // MINUTE and SECOND.
                    utcCalendar.set(calendar.get(1), calendar.get(2), calendar.get(5), calendar.get(11), calendar.get(12), calendar.get(13));
                    // begin is the local wall-clock time read as UTC. Example: 08:00 local in
                    // UTC+7 becomes 08:00 UTC.
                    long begin = utcCalendar.getTimeInMillis();
                    // Changing the zone after reading begin leaves begin unchanged.
                    utcCalendar.setTimeZone(TimeZone.getDefault());
                    calendar.setTimeZone(TimeZone.getDefault());

                    ContentResolver resolver = query.contentResolver;
                    final String[] projection = CalendarInstancesQuery.PROJECTION;
                    // The window is one day less one second: 86,400,000 - 1,000 = 86,399,000 ms
                    // after begin.
                    Cursor cursor = CalendarContract.Instances.query(resolver, projection, begin, begin + (long) 24 * (long) 60 * (long) 60 * (long) 1000 - 1000);
                    final String[] fieldNames = CalendarInstancesQuery.FIELD_NAMES;
                    ArrayList list = new ArrayList();

                    try {
                        while (cursor.moveToNext()) {
                            Editor editor = EditorFactory.create();
                            CursorMapper.fill(editor, cursor, projection, fieldNames);
                            list.add(editor);
                        }
                    } catch (Throwable error) {
                        if (cursor != null) {
                            try {
                                cursor.close();
                            } catch (Throwable closeError) {
                                error.addSuppressed(closeError);
                            }
                        }

                        try {
                            throw error;
                        } catch (Exception e) {
                            throw new RuntimeException("An error occurred at #map", e);
                        }
                    }

                    // On the normal path the cursor is closed here, and a close failure is wrapped
                    // the same way.
                    try {
                        if (cursor != null) {
                            cursor.close();
                        }
                    } catch (Exception e) {
                        throw new RuntimeException("An error occurred at #map", e);
                    }

                    result = list;
                } else {
                    result = null;
                }

                // With no callback, the loaded list is dropped.
                if (callback != null) {
                    callback.onEventsLoaded(time, result);
                }
        }
    }
}
