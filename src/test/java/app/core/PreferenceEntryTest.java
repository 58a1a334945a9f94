/*
 * Builds an in-memory SQLite table with the timetable columns, queries it through QueryBuilder and
 * checks how PreferenceEntry turns the cursor it holds into entity objects. Each row comes back as
 * a ValueStore keyed by column name. INTEGER columns are read as Integer, NUMERIC as Long and
 * BOOLEAN as Boolean. The cursor is closed whether the mapping succeeds or fails, and a null
 * cursor maps to an empty list.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import java.util.ArrayList;
import jaltelix.app.tkb.da.entity.TimetableEntity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import query.QueryBuilder;
import store.ValueStore;

/** Query results mapped back into entities (PreferenceEntry.mapCursorToEntities). */
@RunWith(RobolectricTestRunner.class)
public class PreferenceEntryTest {
    private SQLiteDatabase db;

    @Before
    public void createTable() {
        // A null path gives a database that lives only in memory and is gone after close.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE TBL_TIMETABLE_V01 (_ID INTEGER PRIMARY KEY, COLOR INTEGER, TITLE TEXT,"
                + " LOCATION TEXT, DESCRIPTION TEXT, TEACHER TEXT, RRULE TEXT, STT INTEGER, DT_START NUMERIC,"
                + " DT_END NUMERIC, ALL_DAY BOOLEAN, RECURRENCE INTEGER, CATEGORIES_ID INTEGER)");
    }

    @After
    public void close() {
        db.close();
    }

    private long insert(String title, long start, boolean allDay) {
        ContentValues values = new ContentValues();
        values.put("TITLE", title);
        values.put("COLOR", 0xFF03B8E5);
        values.put("DT_START", start);
        // The end is 45 minutes after the start (2,700,000 ms).
        values.put("DT_END", start + 2_700_000L);
        values.put("ALL_DAY", allDay);
        values.put("RECURRENCE", 2);
        values.put("CATEGORIES_ID", 2);
        return db.insert("TBL_TIMETABLE_V01", null, values);
    }

    @Test
    public void rowsComeBackUnderTheirColumnNamesWithTheirTypes() {
        long start = 1_700_000_000_000L; // beyond int range: NUMERIC must come back as a long
        long id = insert("Toán", start, true);
        insert("Văn", start + 86_400_000L, false);
        QueryBuilder query = new QueryBuilder(db, "TBL_TIMETABLE_V01");
        // Ordering by start puts the all-day row first, since the second row starts a day later.
        query.orderBy = "DT_START";
        PreferenceEntry result = query.run();
        // The cursor is kept so the test can check afterwards that the mapping closed it.
        Cursor cursor = (Cursor) result.second;

        ArrayList rows = result.mapCursorToEntities(TimetableEntity.class);

        assertEquals(2, rows.size());
        ValueStore first = (ValueStore) rows.get(0);
        // Keys are the constants' values ("DT_START"), not the field names ("DTSTART").
        assertEquals((int) id, first.get("_ID"));
        assertEquals("Toán", first.get("TITLE"));
        assertEquals(start, first.get("DT_START"));
        assertEquals(start + 2_700_000L, first.get("DT_END"));
        // 0xFF03B8E5 is a negative int literal. It is stored and read back as that same Integer.
        assertEquals(0xFF03B8E5, first.get("COLOR"));
        assertEquals(2, first.get("CATEGORIES_ID"));
        // SQLite stores the Boolean as 1/0; it is read back as a Boolean.
        assertEquals(Boolean.TRUE, first.get("ALL_DAY"));
        assertEquals(Boolean.FALSE, ((ValueStore) rows.get(1)).get("ALL_DAY"));
        // A NULL column is present with a null value; a non-column constant (NAME) is not read.
        assertTrue(first.containsKey("LOCATION"));
        assertNull(first.get("LOCATION"));
        assertFalse(first.containsKey("TBL_TIMETABLE_V01"));
        assertFalse(first.containsKey("NAME"));
        assertTrue(cursor.isClosed());
    }

    @Test
    public void noCursorGivesNoRows() {
        // With no cursor the result is an empty list rather than an exception.
        assertTrue(new PreferenceEntry(null, 20).mapCursorToEntities(TimetableEntity.class).isEmpty());
    }

    /** Not an Editor with a public no-argument constructor. */
    public static final class NotAnEntity {
        /**
         * The only constructor is private and takes an argument, so there is no public no-argument
         * constructor to build rows with.
         */
        private NotAnEntity(int x) {}
    }

    @Test
    public void aClassThatCannotBeBuiltFailsAndClosesTheCursor() {
        insert("Toán", 1_700_000_000_000L, false);
        PreferenceEntry result = new QueryBuilder(db, "TBL_TIMETABLE_V01").run();
        Cursor cursor = (Cursor) result.second;
        try {
            result.mapCursorToEntities(NotAnEntity.class);
            fail();
        } catch (RuntimeException e) {
            // The mapping failure surfaces as a RuntimeException with this fixed message, and the
            // cursor is still closed after it.
            assertEquals("An error occurred at #map", e.getMessage());
        }
        assertTrue(cursor.isClosed());
    }
}
