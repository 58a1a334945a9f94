package dbhelper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import jaltelix.app.tkb.da.entity.TimetableEntity;
import jaltelix.lib.reminder.da.entity.ReminderEntity;

import app.timetable.TimetableHelper;

import query.QueryBuilder;

/**
 * Opens one database of the app, version 1. "rms_v01" holds the reminder table and any other
 * name the timetable table; each is created from its entity's Dba annotations.
 */
public class BaseOpenHelper {
    public static final int VERSION = 1;

    public final SQLiteOpenHelper openHelper;

    public BaseOpenHelper(Context context, final String name) {
        openHelper = new SQLiteOpenHelper(context, name, null, VERSION) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // Kind 20: TimetableHelper over a database, for createTable.
                new TimetableHelper(20, db).createTable(
                        "rms_v01".equals(name) ? ReminderEntity.class : TimetableEntity.class);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /** A query on table of this database; see QueryBuilder. */
    public final QueryBuilder from(String table) {
        return new QueryBuilder(openHelper.getReadableDatabase(), table);
    }
}
