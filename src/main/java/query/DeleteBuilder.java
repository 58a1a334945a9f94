package query;

import android.database.sqlite.SQLiteDatabase;

/**
 * DELETE FROM table WHERE selection, with selectionArgs bound to its placeholders.
 */
public final class DeleteBuilder {
    public SQLiteDatabase db;
    public String table;
    public String selection;
    public String[] selectionArgs;

    /** Returns the number of rows deleted. */
    public int execute() {
        return db.delete(table, selection, selectionArgs);
    }
}
