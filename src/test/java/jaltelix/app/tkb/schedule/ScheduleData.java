/*
 * Test data for the schedule tests. provider registers CalendarProviderStub under its authority
 * and grants the calendar permissions, so it must run before calendar, event, allDay, visible or
 * events touch the CalendarContract URIs. Those helpers write and read calendars and events
 * through the ContentResolver, while task and tasks go straight to TBL_TIMETABLE_V01 in the
 * timetable database. tasks and events flatten rows into pipe-joined strings so a test can compare
 * a whole table with one list equality. at and utcDate give times relative to today.
 */
package jaltelix.app.tkb.schedule;

import android.Manifest;
import android.app.Application;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.provider.CalendarContract;

import jalbetor.TimetableOpenHelper;

import calendarprovider.CalendarProviderStub;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import static org.robolectric.Shadows.shadowOf;

/** Test data: the calendar provider stand-in with calendars and events, and the app's tasks. */
final class ScheduleData {
    private ScheduleData() {}

    /** Registers the stand-in for com.android.calendar and grants the calendar permissions. */
    static void provider(Application app) {
        Robolectric.setupContentProvider(CalendarProviderStub.class, CalendarProviderStub.AUTHORITY);
        // Both permissions are granted, so reads and writes through the provider are allowed.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
    }

    static long calendar(Context context, String account, String name, int color) {
        ContentValues values = new ContentValues();
        values.put("account_name", account);
        values.put("calendar_displayName", name);
        values.put("calendar_color", color);
        values.put("calendar_access_level", 700);
        values.put("visible", 1);
        // parseId takes the new row's id from the last path segment of the returned Uri.
        return ContentUris.parseId(context.getContentResolver().insert(CalendarContract.Calendars.CONTENT_URI, values));
    }

    static long event(Context context, long calendarId, String title, long start, long end) {
        ContentValues values = new ContentValues();
        values.put("calendar_id", calendarId);
        values.put("title", title);
        // Location and description are derived from the title, so a test can tell which event a
        // detail belongs to.
        values.put("eventLocation", "Room of " + title);
        values.put("description", "About " + title);
        values.put("dtstart", start);
        values.put("dtend", end);
        values.put("allDay", 0);
        return ContentUris.parseId(context.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, values));
    }

    /** An all-day event on the local date days from today, stored at UTC midnights as the provider does. */
    static long allDay(Context context, long calendarId, String title, int days) {
        ContentValues values = new ContentValues();
        values.put("calendar_id", calendarId);
        values.put("title", title);
        values.put("dtstart", utcDate(days));
        // dtend is the next UTC midnight, so the event covers exactly one date; e.g. days 0 spans
        // from today's date at UTC midnight to tomorrow's.
        values.put("dtend", utcDate(days + 1));
        values.put("allDay", 1);
        return ContentUris.parseId(context.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, values));
    }

    static int visible(Context context, long calendarId) {
        try (Cursor c = context.getContentResolver().query(
                ContentUris.withAppendedId(CalendarContract.Calendars.CONTENT_URI, calendarId),
                new String[] {"visible"}, null, null, null)) {
            // Precondition: calendarId must name an existing calendar, since the first row is read
            // without checking moveToFirst's result.
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    /** A task (category 3) as TaskInputActivity saves it. */
    static long task(Context context, String title, long start, long end) {
        ContentValues values = new ContentValues();
        values.put("TITLE", title);
        values.put("DT_START", start);
        values.put("DT_END", end);
        values.put("ALL_DAY", false);
        // Category 3 marks these rows as tasks, which is the filter tasks() selects on.
        values.put("CATEGORIES_ID", 3);
        return new TimetableOpenHelper(context, 0).openHelper.getWritableDatabase()
                .insert("TBL_TIMETABLE_V01", null, values);
    }

    /** "TITLE|DT_START|DT_END|ALL_DAY|LOCATION" of every category-3 row, by _ID. */
    static List<String> tasks(Context context) {
        List<String> rows = new ArrayList<>();
        try (Cursor c = new TimetableOpenHelper(context, 0).openHelper.getWritableDatabase().rawQuery(
                "SELECT TITLE, DT_START, DT_END, ALL_DAY, LOCATION FROM TBL_TIMETABLE_V01 WHERE CATEGORIES_ID=3 ORDER BY _ID", null)) {
            while (c.moveToNext()) {
                // getLong turns a null DT_START or DT_END into 0, while a null LOCATION, never set
                // by task(), joins as the text "null".
                rows.add(c.getString(0) + "|" + c.getLong(1) + "|" + c.getLong(2) + "|" + c.getInt(3) + "|" + c.getString(4));
            }
        }
        return rows;
    }

    /** "title|calendar_id|dtstart|dtend|rrule" of every provider event, by _id. */
    static List<String> events(Context context) {
        List<String> rows = new ArrayList<>();
        try (Cursor c = context.getContentResolver().query(CalendarContract.Events.CONTENT_URI,
                new String[] {"title", "calendar_id", "dtstart", "dtend", "rrule"}, null, null, "_id")) {
            while (c.moveToNext()) {
                // dtend is read with getString, so a missing end shows as "null" rather than 0,
                // and so does an absent rrule.
                rows.add(c.getString(0) + "|" + c.getLong(1) + "|" + c.getLong(2) + "|" + c.getString(3) + "|" + c.getString(4));
            }
        }
        return rows;
    }

    /** Today (local) at hour:minute, moved by days. */
    static long at(int days, int hour, int minute) {
        Calendar c = Calendar.getInstance();
        // The days are added before the time fields are set, so e.g. at(1, 9, 0) is tomorrow at
        // 09:00 local time.
        c.add(Calendar.DATE, days);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    static long utcDate(int days) {
        Calendar local = Calendar.getInstance();
        local.add(Calendar.DATE, days);
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // clear() resets every field, including the time of day, so the set below yields the UTC
        // midnight of that date.
        utc.clear();
        // The local date is carried into UTC, so even when UTC is already on another date, the
        // result is the UTC midnight of the local date.
        utc.set(local.get(Calendar.YEAR), local.get(Calendar.MONTH), local.get(Calendar.DAY_OF_MONTH));
        return utc.getTimeInMillis();
    }
}
