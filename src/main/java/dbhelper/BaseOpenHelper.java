package dbhelper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import jaltelix.app.tkb.da.entity.TimetableEntity;
import jaltelix.lib.reminder.da.entity.ReminderEntity;

import app.timetable.TimetableHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import query.QueryBuilder;

/**
 * Opens one database of the app, version 1. "rms_v01" holds the reminder table and any other
 * name the timetable table; each is created from its entity's Dba annotations. The callers make a
 * helper per use and never close it, so one SQLiteOpenHelper per database and application serves
 * them all and its connection stays open.
 */
public class BaseOpenHelper {
    public static final int VERSION = 1;

    private static final Map<Context, Map<String, SQLiteOpenHelper>> OPEN = new WeakHashMap<>();

    public final SQLiteOpenHelper openHelper;

    public BaseOpenHelper(Context context, final String name) {
        synchronized (OPEN) {
            Map<String, SQLiteOpenHelper> helpers = OPEN.computeIfAbsent(context.getApplicationContext(), k -> new HashMap<>());
            openHelper = helpers.computeIfAbsent(name, k -> create(context.getApplicationContext(), name));
        }
    }

    private static SQLiteOpenHelper create(Context context, final String name) {
        return new SQLiteOpenHelper(context, name, null, VERSION) {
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
