package jaltelix.app.tkb.reminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import jaltelix.app.tkb.da.entity.TimetableEntity;
import jaltelix.lib.reminder.da.entity.ReminderEntity;

import editors.ReminderEditor;

import jalbetor.TimetableDao;
import jalbetor.TimetableOpenHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import repository.ReminderRepository;

/** The reminder data rules: tables from the Dba annotations, booleans and numbers read back. */
@RunWith(RobolectricTestRunner.class)
public class ReminderDataTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static List<String> columns(SQLiteDatabase db, String table) {
        List<String> names = new ArrayList<>();
        try (Cursor c = db.rawQuery("PRAGMA table_info(" + table + ")", null)) {
            while (c.moveToNext()) {
                // Each entry reads "name TYPE", e.g. "TIME NUMERIC", in declaration order, so the
                // assertions check both order and declared types.
                names.add(c.getString(c.getColumnIndexOrThrow("name")) + " " + c.getString(c.getColumnIndexOrThrow("type")));
            }
        }
        return names;
    }

    @Test
    public void tablesAreCreatedFromTheEntityAnnotations() {
        SQLiteDatabase reminders = new TimetableOpenHelper(app, 1).openHelper.getReadableDatabase();
        assertEquals("rms_v01", new java.io.File(reminders.getPath()).getName());
        assertEquals(List.of("RID INTEGER", "TITLE TEXT", "MESSAGE TEXT", "TIME NUMERIC", "RECURRENCE INTEGER",
                "COLOR INTEGER", "VISIBLE BOOLEAN"), columns(reminders, ReminderEntity.NAME));
        SQLiteDatabase timetable = new TimetableOpenHelper(app, 0).openHelper.getReadableDatabase();
        assertEquals("tms_v01", new java.io.File(timetable.getPath()).getName());
        assertEquals(13, columns(timetable, TimetableEntity.NAME).size());
        // Index 8 is the ninth declared column of the thirteen.
        assertEquals("DT_START NUMERIC", columns(timetable, TimetableEntity.NAME).get(8));
    }

    @Test
    public void reminderBooleansAndNumbersReadBack() {
        ReminderEditor editor = new ReminderEditor();
        editor.put("TITLE", "Lab");
        // The value lies beyond the int range, so it only reads back equal if TIME keeps all 64
        // bits as a Long.
        editor.put("TIME", 4_102_444_800_000L);
        editor.put("RECURRENCE", "2"); // the editor screen puts the selected value as a String
        editor.put("VISIBLE", Boolean.FALSE);
        SQLiteDatabase db = new TimetableOpenHelper(app, 1).openHelper.getWritableDatabase();
        // insert returns the new row id, which is compared with RID read back as an Integer.
        long id = db.insert(ReminderEntity.NAME, null, ReminderRepository.toValues(editor));

        ReminderEntity row = ReminderRows.all(app).get(0);
        assertEquals(Integer.valueOf((int) id), row.get("RID"));
        assertEquals(Long.valueOf(4_102_444_800_000L), row.get("TIME"));
        // The String "2" must come back as Integer 2, so the conversion happens on the way into or
        // out of the INTEGER column.
        assertEquals(Integer.valueOf(2), row.get("RECURRENCE"));
        assertEquals(Boolean.FALSE, row.get("VISIBLE"));
        // MESSAGE was never put, so it stays null in the row and reads back as null, not as an
        // empty string.
        assertNull(row.get("MESSAGE"));

        editor.put("VISIBLE", Boolean.TRUE);
        // The row is matched by RID and rewritten from the same editor, now with VISIBLE true.
        db.update(ReminderEntity.NAME, ReminderRepository.toValues(editor), "RID=?", new String[] {Long.toString(id)});
        assertEquals(Boolean.TRUE, ReminderRows.all(app).get(0).get("VISIBLE"));
    }

    @Test
    public void timetableRowsReadBackByWeekdayInPeriodOrder() {
        TimetableDao dao = new TimetableDao(app, 0);
        TimetableEntity second = new TimetableEntity();
        second.put("STT", 2);
        second.put("TITLE", "Chemistry");
        second.put("DT_START", 1_000L);
        TimetableEntity first = new TimetableEntity();
        first.put("STT", 1);
        first.put("TITLE", "Maths");
        // The first argument is the weekday; Chemistry (STT 2) goes in before Maths (STT 1), so
        // the order read back must come from STT, not from insertion.
        dao.insertRecurrence(3, second);
        dao.insertRecurrence(3, first);
        // The weekday-4 row must not appear in getRecurringEvents(3), hence the size of 2.
        dao.insertRecurrence(4, first);

        ArrayList rows = dao.getRecurringEvents(3);

        assertEquals(2, rows.size());
        TimetableEntity row = (TimetableEntity) rows.get(0);
        assertEquals("Maths", row.getString("TITLE"));
        assertEquals(Integer.valueOf(1), row.get("STT"));
        // CATEGORIES_ID was never put, yet it reads back as 1, so insertRecurrence must set it.
        assertEquals(Integer.valueOf(1), row.get("CATEGORIES_ID"));
        assertEquals(Long.valueOf(1_000L), ((TimetableEntity) rows.get(1)).get("DT_START"));
    }

    @Test
    public void eventAllDayFlagReadsBackAsBoolean() {
        TimetableEntity event = new TimetableEntity();
        event.put("TITLE", "Trip");
        event.put("ALL_DAY", Boolean.TRUE);
        event.put("DT_START", 0L);
        event.put("DT_END", 4_102_444_800_000L);
        // The span from DT_START 0 to DT_END must include the current time for getEventsAt to
        // return this single row.
        new TimetableDao(app, 0).insertEvent(event);

        ArrayList rows = new TimetableDao(app, 0).getEventsAt(System.currentTimeMillis());

        assertEquals(1, rows.size());
        assertEquals(Boolean.TRUE, ((TimetableEntity) rows.get(0)).get("ALL_DAY"));
    }
}
