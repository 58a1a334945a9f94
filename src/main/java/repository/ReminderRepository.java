package repository;

import android.content.ContentValues;

import jalbetor.TimetableOpenHelper;

import editors.ReminderEditor;

/**
 * The reminder database ("rms_v01", TBL_REMINDER_V01).
 */
public final class ReminderRepository {
    public final TimetableOpenHelper helper;

    public ReminderRepository(TimetableOpenHelper helper) {
        this.helper = helper;
    }

    /**
     * The columns written on insert and update. RID is left out: the row id becomes it on insert,
     * and an update matches it in the WHERE clause.
     */
    public static ContentValues toValues(ReminderEditor reminder) {
        ContentValues values = new ContentValues();
        values.put("TITLE", reminder.getString("TITLE"));
        values.put("MESSAGE", reminder.getString("MESSAGE"));
        values.put("TIME", reminder.getTime());
        values.put("RECURRENCE", reminder.getRecurrence());
        values.put("COLOR", reminder.getInteger("COLOR", 0));
        values.put("VISIBLE", reminder.getBoolean("VISIBLE"));
        return values;
    }
}
