package query;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.core.PreferenceEntry;

/**
 * A SELECT * on one table. selection, selectionArgs and orderBy are set by the caller before run;
 * run hands back the Cursor in the result's second slot (null slots are left out of the query).
 */
public final class QueryBuilder {
    public final SQLiteDatabase db;
    public final String table;
    public String selection;
    public String[] selectionArgs;
    public String orderBy;

    public QueryBuilder(SQLiteDatabase db, String table) {
        this.db = db;
        this.table = table;
    }

    public PreferenceEntry run() {
        Cursor cursor = db.query(table, null, selection, selectionArgs, null, null, orderBy);
        // Kind 20: a query result; mapCursorToEntities reads and closes the cursor.
        return new PreferenceEntry(cursor, 20);
    }
}
