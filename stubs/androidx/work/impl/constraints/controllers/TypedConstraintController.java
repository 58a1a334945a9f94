// Stand-in for the WorkManager constraint controllers of battery, storage and network state.
package androidx.work.impl.constraints.controllers;

import android.content.Context;

import app.handler.TaskExecutor;

import androidx.work.impl.constraints.trackers.Trackers;
import androidx.work.impl.constraints.controllers.ConstraintController;

/**
 * Kinds 0 battery charging, 1 battery not low, 4 storage not low (Boolean trackers), 2 network
 * connected and 3 network unmetered (the network tracker's bits).
 */
public final class TypedConstraintController extends ConstraintController {
    public final int kind;

    public TypedConstraintController(Context context, TaskExecutor taskExecutor, int kind) {
        super(Trackers.getInstance(context, taskExecutor).trackerFor(kind));
        this.kind = kind;
    }

    @Override
    public boolean isConstrained(Object value) {
        switch (kind) {
            case 2:
                return ((Integer) value & Trackers.CONNECTED) == 0;
            case 3:
                return ((Integer) value & (Trackers.CONNECTED | Trackers.UNMETERED)) != (Trackers.CONNECTED | Trackers.UNMETERED);
            default:
                return !((Boolean) value);
        }
    }
}
