package app.database;

import java.util.concurrent.atomic.AtomicBoolean;

import sqlitedb.SupportDatabase;

/**
 * Notes that tables may have changed after a write transaction (Room InvalidationTracker). At most
 * one refresh is queued; it clears pendingRefresh when it runs.
 */
public class InvalidationTracker {
    public final BaseDatabase database;
    public final AtomicBoolean pendingRefresh = new AtomicBoolean(false);
    public final Runnable refreshRunnable = () -> pendingRefresh.set(false);

    public InvalidationTracker(BaseDatabase database) {
        this.database = database;
    }

    public void onBeginTransaction(SupportDatabase db) {
    }
}
