package app.timetable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import jaltelix.app.tkb.da.entity.TimetableEntity;
import jaltelix.lib.Editor;
import jaltelix.lib.dba.annotation.DbaEntity;
import jaltelix.lib.reminder.da.entity.ReminderEntity;

import jalbetor.TimetableOpenHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The database roles of TimetableHelper: table creation and the timeline rows (category 2). */
@RunWith(RobolectricTestRunner.class)
public class TimetableHelperTest {

    /**
     * This class has the entity annotation but only the NAME constant, which is not a column, so
     * it yields no columns.
     */
    @DbaEntity("TBL_EMPTY")
    public static class NoColumns {
        public static final String NAME = "NAME";
    }

    /**
     * This class has no entity annotation at all.
     */
    public static class NoEntity {
    }

    private final Context context = RuntimeEnvironment.getApplication();

    /** name -> "type pk" of each column, from PRAGMA table_info. */
    private static Map<String, String> columns(SQLiteDatabase db, String table) {
        Map<String, String> result = new LinkedHashMap<>();
        try (Cursor c = db.rawQuery("PRAGMA table_info(" + table + ")", null)) {
            while (c.moveToNext()) {
                result.put(c.getString(c.getColumnIndexOrThrow("name")),
                        c.getString(c.getColumnIndexOrThrow("type")) + (c.getInt(c.getColumnIndexOrThrow("pk")) > 0 ? " pk" : ""));
            }
        }
        return result;
    }

    @Test
    public void createTable_columnsAreTheConstantValuesWithTheirTypes() {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        new TimetableHelper(20, db).createTable(TimetableEntity.class);
        new TimetableHelper(20, db).createTable(ReminderEntity.class);

        Map<String, String> timetable = columns(db, "TBL_TIMETABLE_V01");
        assertEquals("INTEGER pk", timetable.get("_ID"));
        assertEquals("INTEGER", timetable.get("COLOR"));
        assertEquals("TEXT", timetable.get("TITLE"));
        assertEquals("TEXT", timetable.get("RRULE"));
        assertEquals("INTEGER", timetable.get("STT"));
        assertEquals("NUMERIC", timetable.get("DT_START"));
        assertEquals("NUMERIC", timetable.get("DT_END"));
        assertEquals("BOOLEAN", timetable.get("ALL_DAY"));
        assertEquals("INTEGER", timetable.get("CATEGORIES_ID"));
        // Exactly 13 columns, the same set PreferenceEntryTest creates by hand.
        assertEquals(13, timetable.size());

        Map<String, String> reminder = columns(db, "TBL_REMINDER_V01");
        assertEquals("INTEGER pk", reminder.get("RID"));
        assertEquals("NUMERIC", reminder.get("TIME"));
        assertEquals(7, reminder.size());
        db.close();
    }

    @Test
    public void createTable_rejectsClassesWithoutEntityOrColumns() {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        // A class without the annotation fails with NoClassDefFoundError, and one whose constants
        // give no column fails with NoSuchElementException.
        assertThrows(NoClassDefFoundError.class, () -> new TimetableHelper(20, db).createTable(NoEntity.class));
        assertThrows(NoSuchElementException.class, () -> new TimetableHelper(20, db).createTable(NoColumns.class));
        // Nothing reaches the database.
        assertEquals(0, columns(db, "TBL_EMPTY").size());
        db.close();
    }

    private static long at(int year, int month, int day, int hour, int minute) {
        Calendar c = Calendar.getInstance();
        // clear() zeroes the seconds and milliseconds, so equal arguments give equal millis. The
        // month argument is 1-based and is shifted to Calendar's 0-based month.
        c.clear();
        c.set(year, month - 1, day, hour, minute);
        return c.getTimeInMillis();
    }

    private void insert(String title, int weekday, long start, long end) {
        Editor row = new TimetableEntity();
        row.put("TITLE", title);
        row.put("STT", 1);
        row.put("RECURRENCE", weekday);
        row.put("DT_START", start);
        row.put("DT_END", end);
        row.put("CATEGORIES_ID", 1);  // forced to 2 on insert
        // Inserting through the helper is what sets the category.
        new TimetableHelper(context).insertTimetableEntry(row);
    }

    private static List<String> titles(List rows) {
        List<String> result = new ArrayList<>();
        for (Object row : rows) {
            result.add(((Editor) row).getString("TITLE"));
        }
        return result;
    }

    @Test
    public void getEventsOnDay_weekdayRowsOverlappingTheDay_byTimeOfDay() {
        // Wednesday 15 May 2024 (RECURRENCE 4 = Calendar.WEDNESDAY).
        long dayStart = at(2024, 5, 15, 0, 0);
        long dayEnd = at(2024, 5, 16, 0, 0);
        // Math and Early run across the whole day on weekday 4, and Today starts and ends within
        // it. Thursday has another weekday, and the row with an empty title is left out. Ended
        // ends exactly at dayStart and Tomorrow starts exactly at dayEnd, so touching either bound
        // does not count as overlap.
        insert("Math", 4, at(2024, 5, 1, 9, 0), at(2024, 6, 30, 10, 30));
        insert("Early", 4, at(2024, 5, 8, 7, 0), at(2024, 6, 30, 8, 0));
        insert("Today", 4, at(2024, 5, 15, 13, 0), at(2024, 5, 15, 14, 0));
        insert("Thursday", 5, at(2024, 5, 1, 9, 0), at(2024, 6, 30, 10, 30));
        insert("", 4, at(2024, 5, 1, 9, 0), at(2024, 6, 30, 10, 30));
        insert("Ended", 4, at(2024, 5, 1, 9, 0), dayStart);
        insert("Tomorrow", 4, dayEnd, at(2024, 6, 30, 10, 30));
        // A grid cell (category 1) of the same weekday is not a timeline row.
        ContentValues cell = new ContentValues();
        cell.put("TITLE", "Grid");
        cell.put("RECURRENCE", 4);
        cell.put("DT_START", at(2024, 5, 15, 8, 0));
        cell.put("DT_END", at(2024, 5, 15, 9, 0));
        cell.put("CATEGORIES_ID", 1);
        // The grid cell goes in directly rather than through insertTimetableEntry, which would
        // force its category to 2.
        SQLiteDatabase db = new TimetableOpenHelper(context, 0).openHelper.getWritableDatabase();
        db.insert("TBL_TIMETABLE_V01", null, cell);
        db.close();

        // 18:45 lies inside the day. Today, which ended at 14:00, still comes back, so the query
        // covers the whole day and not only that moment.
        ArrayList rows = new TimetableHelper(context).getEventsOnDay(at(2024, 5, 15, 18, 45));

        // The order is by time of day, not by start date. Early (7:00) comes before Math (9:00)
        // although Math's start date is earlier, and Today (13:00) comes last.
        assertEquals(List.of("Early", "Math", "Today"), titles(rows));
        // The row was inserted with category 1 and reads back as 2.
        assertEquals(Long.valueOf(2), ((Editor) rows.get(0)).getLong("CATEGORIES_ID"));
    }

    @Test
    public void updateTimetableRow_rewritesOnlyThatId() {
        insert("Math", 4, at(2024, 5, 1, 9, 0), at(2024, 6, 30, 10, 30));
        insert("Physics", 4, at(2024, 5, 1, 11, 0), at(2024, 6, 30, 12, 0));
        TimetableHelper helper = new TimetableHelper(context);
        // At noon on that Wednesday, Math (9:00) is first by time of day, ahead of Physics
        // (11:00).
        Editor math = (Editor) helper.getEventsOnDay(at(2024, 5, 15, 12, 0)).get(0);
        assertEquals("Math", math.getString("TITLE"));

        Editor changed = new TimetableEntity();
        // The id alone picks the row, and the new start at 14:00 moves it after Physics.
        changed.put("_ID", math.getLong("_ID"));
        changed.put("TITLE", "Algebra");
        changed.put("TEACHER", "Lan");
        changed.put("STT", 1);
        changed.put("RECURRENCE", 4);
        changed.put("DT_START", at(2024, 5, 1, 14, 0));
        changed.put("DT_END", at(2024, 6, 30, 15, 0));
        helper.updateTimetableRow(changed);

        List rows = helper.getEventsOnDay(at(2024, 5, 15, 12, 0));
        assertEquals(List.of("Physics", "Algebra"), titles(rows));
        // The teacher set in the update is read back on the moved row.
        assertEquals("Lan", ((Editor) rows.get(1)).getString("TEACHER"));
        // The old title is gone, so the update replaced the row rather than adding one.
        assertFalse(titles(rows).contains("Math"));
    }
}
