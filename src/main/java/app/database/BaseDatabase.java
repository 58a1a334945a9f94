/*
 * Holds the shared state for a database: an open helper whose writable database serves all work, a
 * query executor and an invalidation tracker. beginTransaction notifies the tracker and then opens
 * a transaction. refreshInvalidation ends one transaction level and, when none stays open, queues
 * a tracker refresh on the query executor of the tracker's database. query and beginTransaction
 * refuse the main thread unless allowMainThreadQueries is set.
 */
package app.database;

import android.database.Cursor;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import sqlitedb.SupportDatabase;
import sqlitedb.SupportOpenHelper;
import sqlitedb.SupportQuery;

import sqliteimpl.FrameworkDatabase;

public abstract class BaseDatabase {
    public boolean allowMainThreadQueries;
    public List callbacks;
    public volatile SupportDatabase database;
    public final InvalidationTracker invalidationTracker;
    public SupportOpenHelper openHelper;
    public Executor queryExecutor;
    public final ReentrantReadWriteLock transactionLock;
    /**
     * Per-thread marker; a non-null value outside an open transaction makes
     * assertNotSuspendingTransaction throw.
     */
    public final ThreadLocal suspendingTransactionId;
    public boolean writeAheadLogging;

    /**
     * Called from the constructor, so an implementation runs before the subclass's own field
     * initialisers.
     */
    public abstract InvalidationTracker createInvalidationTracker();

    public abstract SupportOpenHelper createOpenHelper(DatabaseConfiguration config);

    public BaseDatabase() {
        transactionLock = new ReentrantReadWriteLock();
        suspendingTransactionId = new ThreadLocal();
        new ConcurrentHashMap();
        invalidationTracker =  createInvalidationTracker();
    }

    public final void assertNotMainThread() {
        if (!allowMainThreadQueries) {
            if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
                throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
            }
        }

    }

    public final void assertNotSuspendingTransaction() {
        if (!((FrameworkDatabase) openHelper.getWritableDatabase()).mDelegate.inTransaction() && suspendingTransactionId.get() != null) {
            throw new IllegalStateException("Cannot access database on a different coroutine context inherited from a suspending transaction.");
        }
    }

    /**
     * Call while the level opened by beginTransaction is still open, before refreshInvalidation
     * ends it.
     */
    public final void setTransactionSuccessful() {
        ((FrameworkDatabase) openHelper.getWritableDatabase()).setTransactionSuccessful();
    }

    /**
     * The tracker sees the database before the transaction opens; each call needs a matching
     * refreshInvalidation to close the level.
     */
    public final void beginTransaction() {
        assertNotMainThread();
        SupportDatabase db = openHelper.getWritableDatabase();
        invalidationTracker.onBeginTransaction(db);
        ((FrameworkDatabase) db).beginTransaction();
    }

    public final void refreshInvalidation() {
        ((FrameworkDatabase) openHelper.getWritableDatabase()).endTransaction();
        // Checked after endTransaction, so ending a nested level still inside an outer transaction
        // queues nothing.
        if (!((FrameworkDatabase) openHelper.getWritableDatabase()).mDelegate.inTransaction()) {
            // While pendingRefresh is already true, later outermost ends add no second run of
            // refreshRunnable.
            InvalidationTracker tracker = invalidationTracker;
            // schedule a single refresh once the outermost transaction has ended
            if (tracker.pendingRefresh.compareAndSet(false, true)) {
                (tracker.database.queryExecutor).execute(tracker.refreshRunnable);
            }
        }
    }

    /**
     * Both guards run before the query reaches the writable database.
     */
    public final Cursor query(SupportQuery query) {
        assertNotMainThread();
        assertNotSuspendingTransaction();
        return ((FrameworkDatabase) openHelper.getWritableDatabase()).query(query);
    }
}
