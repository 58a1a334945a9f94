package y1;

import android.content.Context;

import app.handler.TaskExecutor;

/**
 * The process's constraint trackers (WorkManager Trackers). tracker is the network tracker, whose
 * state is a bit set of CONNECTED, UNMETERED and NOT_ROAMING; the others hold Booleans. A state is
 * null until someone sets it.
 */
public final class TrackerRegistry {
    public static final int CONNECTED = 1, UNMETERED = 2, NOT_ROAMING = 4;
    public static TrackerRegistry instance;
    public final Tracker tracker = new Tracker();
    public final Tracker batteryCharging = new Tracker();
    public final Tracker batteryNotLow = new Tracker();
    public final Tracker storageNotLow = new Tracker();

    public static synchronized TrackerRegistry getInstance(Context context, TaskExecutor taskExecutor) {
        if (instance == null) {
            instance = new TrackerRegistry();
        }
        return instance;
    }

    public Tracker trackerFor(int kind) {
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
