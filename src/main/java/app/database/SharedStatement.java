/*
 * Hands out compiled statements for the SQL text from createQuery, keeping one cached copy that a
 * single caller at a time may hold. acquire claims it by switching inUse from false to true and
 * compiles it on first use. While it is held, every other caller gets a newly compiled statement.
 */
package app.database;

import java.util.concurrent.atomic.AtomicBoolean;

import sqliteimpl.FrameworkDatabase;
import sqliteimpl.FrameworkStatement;

public abstract class SharedStatement {
    public final BaseDatabase database;
    public final AtomicBoolean inUse;
    public volatile FrameworkStatement statement;

    public SharedStatement(BaseDatabase database) {
        inUse = new AtomicBoolean(false);
        this.database = database;
    }

    public final FrameworkStatement acquire() {
        database.assertNotMainThread();
        if (inUse.compareAndSet(false, true)) {
            if (statement == null) {
                // Compiled only once, by the first caller that wins the claim.
                String statementString = createQuery();
                database.assertNotMainThread();
                database.assertNotSuspendingTransaction();
                statement = new FrameworkStatement(((FrameworkDatabase) database.openHelper.getWritableDatabase()).mDelegate.compileStatement(statementString));
            }
            return statement;
        } else {
            // the shared statement is busy, hand out a fresh one
            String statementString = createQuery();
            database.assertNotMainThread();
            database.assertNotSuspendingTransaction();
            String s = statementString;
            FrameworkStatement _statement = new FrameworkStatement(((FrameworkDatabase) database.openHelper.getWritableDatabase()).mDelegate.compileStatement(s));
            return _statement;
        }
    }

    /**
     * Compared by identity, so passing a statement from the busy path leaves the cached one's
     * claim unchanged.
     */
    public final void release(FrameworkStatement statement) {
        if (statement == this.statement)
            inUse.set(false);
    }

    public abstract String createQuery();
}
