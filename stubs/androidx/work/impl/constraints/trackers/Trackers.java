// Stand-in for androidx.work.impl.constraints.trackers.Trackers.
package androidx.work.impl.constraints.trackers;

import android.content.Context;

import app.handler.TaskExecutor;
import androidx.work.impl.constraints.trackers.ConstraintTracker;

/**
 * The process's constraint trackers (WorkManager Trackers). tracker is the network tracker, whose
 * state is a bit set of CONNECTED, UNMETERED and NOT_ROAMING; the others hold Booleans. A state is
 * null until someone sets it.
 */
public final class Trackers {
    public static final int CONNECTED = 1, UNMETERED = 2, NOT_ROAMING = 4;
    public static Trackers instance;
    public final ConstraintTracker tracker = new ConstraintTracker();
    public final ConstraintTracker batteryCharging = new ConstraintTracker();
    public final ConstraintTracker batteryNotLow = new ConstraintTracker();
    public final ConstraintTracker storageNotLow = new ConstraintTracker();

    public static synchronized Trackers getInstance(Context context, TaskExecutor taskExecutor) {
        if (instance == null) {
            instance = new Trackers();
        }
        return instance;
    }

    public ConstraintTracker trackerFor(int kind) {
        switch (kind) {
            case 0:
                return batteryCharging;
            case 1:
                return batteryNotLow;
            case 4:
                return storageNotLow;
            default:
                return tracker;
        }
    }
}
