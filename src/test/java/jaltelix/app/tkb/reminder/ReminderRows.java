/*
 * Test helper for the reminder database. insert writes one row with ContentValues through
 * TimetableOpenHelper with 1. all reads every row ordered by TIME through the app's QueryBuilder
 * and maps each row to a ReminderEntity.
 */
package jaltelix.app.tkb.reminder;

import android.content.ContentValues;
import android.content.Context;

import jaltelix.lib.reminder.da.entity.ReminderEntity;

import jalbetor.TimetableOpenHelper;

import query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

/** Test data: rows of TBL_REMINDER_V01 written and read through the app's data layer. */
final class ReminderRows {
    private ReminderRows() {}

    static int insert(Context context, String title, String message, long time, int recurrence, boolean visible) {
        ContentValues values = new ContentValues();
        values.put("TITLE", title);
        values.put("MESSAGE", message);
        values.put("TIME", time);
        values.put("RECURRENCE", recurrence);
        // COLOR is fixed at 0; callers cannot choose it.
        values.put("COLOR", 0);
        values.put("VISIBLE", visible);
        // The id returned by insert is narrowed to int; SQLiteDatabase.insert returns -1 when the
        // insert fails.
        return (int) new TimetableOpenHelper(context, 1).openHelper.getWritableDatabase()
                .insert(ReminderEntity.NAME, null, values);
    }

    /** Every row, ordered by TIME, as ReminderEntity editors. */
    @SuppressWarnings("unchecked")
    static List<ReminderEntity> all(Context context) {
        QueryBuilder query = new TimetableOpenHelper(context, 1).from(ReminderEntity.NAME);
        query.orderBy = "TIME";
        // The result of mapCursorToEntities is wrapped in a new ArrayList, and that conversion is
        // the unchecked one suppressed above.
        return new ArrayList<>(query.run().mapCursorToEntities(ReminderEntity.class));
    }
}
