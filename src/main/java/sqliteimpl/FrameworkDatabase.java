package sqliteimpl;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;

import sqlitedb.SupportDatabase;
import sqlitedb.SupportQuery;

/** The support database over a framework SQLiteDatabase (FrameworkSQLiteDatabase). */
public final class FrameworkDatabase implements SupportDatabase {
    public final SQLiteDatabase mDelegate;

    public FrameworkDatabase(SQLiteDatabase database) {
        mDelegate = database;
    }

    public void beginTransaction() {
        mDelegate.beginTransaction();
    }

    public void endTransaction() {
        mDelegate.endTransaction();
    }

    public void setTransactionSuccessful() {
        mDelegate.setTransactionSuccessful();
    }

    /** The query binds its own arguments to the compiled program before the cursor runs. */
    public Cursor query(SupportQuery query) {
        return mDelegate.rawQueryWithFactory((db, driver, table, program) -> {
            query.bindTo(new SupportBinder(program));
            return new SQLiteCursor(driver, table, program);
        }, query.getSql(), new String[0], null);
    }
}
