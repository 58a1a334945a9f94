/*
 * Runs one day's event lookup as a Runnable and hands the outcome to a callback. The lookup source
 * and the receiver are both stored as Object and cast in run according to kind, so the constructor
 * arguments must match the kind chosen. For other kinds, the day's calendar instances are read
 * through a cursor and each row is copied into a fresh Editor. The list, or null, then goes to the
 * Listener.
 */
package app.timeline;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.CalendarContract;

import jaltelix.lib.Editor;

import calendar.CalendarInstancesQuery;
import listeners.Listener;

import cursors.CursorMapper;

import editor.EditorFactory;

import callbacks.EventCallback;

import functions.ValueMapper;

import helpers.ViewTimeUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Kind 0 maps a day to events and hands them to an EventCallback. Any other kind queries
 * calendar instances for that day and reports them to a Listener.
 */
public final class CalendarEventLoader implements Runnable {
    public final int kind;
    public final Object query;
    public final long time;
    public final Object callback;

    public CalendarEventLoader(Object query, long time, Object callback, int kind) {
        this.kind = kind;
        this.query = query;
        this.time = time;
        this.callback = callback;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        long time = this.time;
        Object callbackObj = this.callback;
        Object queryObj = this.query;
        switch (kind) {
            case 0:
                // In kind 0 the roles are reversed from the field names: callback is the
                // ValueMapper that produces the list, and query is the EventCallback that receives
                // it.
                List dayEvents = (List) ((ValueMapper) callbackObj).map(time);
                ((EventCallback) queryObj).deliverEvents(time, dayEvents);
                break;
            default:
                CalendarInstancesQuery query = (CalendarInstancesQuery) queryObj;
                Listener callback = (Listener) callbackObj;
                ArrayList result;
                // When the query is disabled, no cursor is opened and the Listener receives null
                // instead of a list.
                if (query.enabled) {
                    Calendar calendar = ViewTimeUtils.toCalendar(time);
                    // begin is the day's local time itself: Instances compares absolute times.
                    long begin = calendar.getTimeInMillis();

                    ContentResolver resolver = query.contentResolver;
                    final String[] projection = CalendarInstancesQuery.PROJECTION;
                    // The window ends 86,400,000 − 1,000 = 86,399,000 ms after begin, one second
                    // short of a full day.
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
                        // On any failure while reading, the cursor is closed first, and a failure
                        // to close is attached as suppressed so the original error is the one
                        // reported.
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
                            // Failures from both reading and closing surface as RuntimeException
                            // with the original as cause.
                            throw new RuntimeException("An error occurred at #map", e);
                        }
                    }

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

                // A null Listener only skips delivery; the query has already run.
                if (callback != null) {
                    callback.dispatchList(time, result);
                }
        }
    }
}
