/*
 * Test helpers that write and read category-2 rows in TBL_TIMETABLE_V01 and build times relative
 * to now. Every database call opens its own handle through TimetableOpenHelper and closes it with
 * try-with-resources.
 */
package jaltelix.app.tkb.timeline;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import jalbetor.TimetableOpenHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** Test data: timeline subjects (category 2) in TBL_TIMETABLE_V01. */
final class TimelineRows {
    /**
     * The private constructor means the class only serves its static helpers and is never
     * instantiated.
     */
    private TimelineRows() {}

    static SQLiteDatabase db(Context context) {
        return new TimetableOpenHelper(context, 0).openHelper.getWritableDatabase();
    }

    /** A subject on weekday (Calendar numbering) from start to end, as the input screen saves it. */
    static long insert(Context context, String title, String teacher, long start, long end, int weekday) {
        ContentValues values = new ContentValues();
        values.put("TITLE", title);
        // The location is derived from the weekday, so Calendar day 3 gives "Room 3".
        values.put("LOCATION", "Room " + weekday);
        // A null teacher is stored as SQL NULL.
        values.put("TEACHER", teacher);
        values.put("DESCRIPTION", "notes");
        values.put("DT_START", start);
        values.put("DT_END", end);
        // RECURRENCE holds the Calendar weekday, where Sunday is 1 and Saturday is 7.
        values.put("RECURRENCE", weekday);
        values.put("CATEGORIES_ID", 2);
        try (SQLiteDatabase db = db(context)) {
            // SQLiteDatabase.insert returns the new row id, or -1 if the insert fails.
            return db.insert("TBL_TIMETABLE_V01", null, values);
        }
    }

    /** "TITLE@RECURRENCE" of every category-2 row, by _ID. */
    static List<String> all(Context context) {
        List<String> rows = new ArrayList<>();
        try (SQLiteDatabase db = db(context); Cursor c = db.rawQuery(
                "SELECT TITLE, RECURRENCE FROM TBL_TIMETABLE_V01 WHERE CATEGORIES_ID=2 ORDER BY _ID", null)) {
            while (c.moveToNext()) {
                // A title of "Subject 3" with recurrence 3 yields "Subject 3@3".
                rows.add(c.getString(0) + "@" + c.getInt(1));
            }
        }
        return rows;
    }

    /** Today at hour:00, moved by days. */
    static long at(int days, int hour) {
        Calendar c = Calendar.getInstance();
        // Days are added before the hour is set, so at(-14, 8) is 08:00 local time on the date
        // fourteen days back. Zeroing the smaller fields makes equal arguments give equal millis
        // within a test.
        c.add(Calendar.DATE, days);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    static int weekday(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, the numbering that insert stores.
        return c.get(Calendar.DAY_OF_WEEK);
    }
}
