/*
 * Wraps one compiled SQLiteStatement so the inherited bind methods and mDelegate reach the same
 * statement object.
 */
package sqliteimpl;

import android.database.sqlite.SQLiteStatement;

/** A compiled framework statement (FrameworkSQLiteStatement). */
public final class FrameworkStatement extends SupportBinder {
    public final SQLiteStatement mDelegate;

    public FrameworkStatement(SQLiteStatement statement) {
        super(statement);
        mDelegate = statement;
    }
}
