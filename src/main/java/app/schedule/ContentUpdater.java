/*
 * Holds five loosely typed public fields whose meaning depends on the constructor used: a database
 * and table name for an update, five strings read from a style resource, or a schedule view as
 * owner with collaborators that ScheduleAdapter later reads back as a VideoController and two item
 * listeners. Only the database form suits update, which casts the fields to the arguments of
 * SQLiteDatabase.update and returns the number of rows changed.
 */
package app.schedule;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.TypedArray;
import android.database.sqlite.SQLiteClosable;
import android.database.sqlite.SQLiteDatabase;

import jaltelix.lib.calendar.events.view.ScheduleView;

import app.data.UpdateOperation;
import app.res.ScheduleStyleable;

public final class ContentUpdater implements UpdateOperation {
    public final Object owner;
    public Object table;
    public Object values;
    public Object whereClause;
    public Object whereArgs;

    public ContentUpdater(ScheduleView scheduleView) {
        this.owner = scheduleView;
    }

    public ContentUpdater(Context context, int styleRes) {
        // Attribute indexes below follow the order of ScheduleStyleable.ATTRS, not the order of
        // the fields, and getString gives null for an attribute the style does not set.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(styleRes, ScheduleStyleable.ATTRS);
        this.owner = obtainStyledAttributes.getString(2);
        this.table = obtainStyledAttributes.getString(0);
        this.values = obtainStyledAttributes.getString(3);
        this.whereClause = obtainStyledAttributes.getString(4);
        this.whereArgs = obtainStyledAttributes.getString(1);
        // Recycled once the last attribute is read; nothing touches the TypedArray after this.
        obtainStyledAttributes.recycle();
    }

    /**
     * Only owner and table are set here; values, whereClause and whereArgs stay null until a
     * caller assigns them before calling update.
     */
    public ContentUpdater(SQLiteDatabase database, String table) {
        this.owner = database;
        this.table = table;
    }

    @Override // app.data.UpdateOperation
    public final int updateChecked() {
        // The checked form releases the database after the update and turns any failure into
        // IllegalStateException.
        return update(true);
    }

    // When closeAfter is set, the database is closed after the update and failures are wrapped.
    @Override // app.data.UpdateOperation
    public final int update(boolean closeAfter) {
        Object owner = this.owner;
        if (closeAfter) {
            try {
                // The casts sit inside the try, so a ClassCastException from a non-database owner
                // is wrapped like any update failure, and the database is released even when
                // update throws.
                try (SQLiteClosable closable = (SQLiteDatabase) owner) {
                    return ((SQLiteDatabase) owner).update((String) this.table, (ContentValues) this.values, (String) this.whereClause, (String[]) this.whereArgs);
                }
            } catch (Exception e) {
                throw new IllegalStateException("Failed to update the entity.", e);
            }
        }
        // Without closeAfter, exceptions propagate unwrapped and the database is left for the
        // caller to reuse.
        return ((SQLiteDatabase) owner).update((String) this.table, (ContentValues) this.values, (String) this.whereClause, (String[]) this.whereArgs);
    }
}
