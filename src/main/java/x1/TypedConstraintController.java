package x1;

import android.content.Context;

import app.handler.TaskExecutor;

import y1.TrackerRegistry;

/**
 * Kinds 0 battery charging, 1 battery not low, 4 storage not low (Boolean trackers), 2 network
 * connected and 3 network unmetered (the network tracker's bits).
 */
public final class TypedConstraintController extends ConstraintController {
    public final int kind;

    public TypedConstraintController(Context context, TaskExecutor taskExecutor, int kind) {
        super(TrackerRegistry.getInstance(context, taskExecutor).trackerFor(kind));
        this.kind = kind;
    }

    @Override
    public boolean isConstrained(Object value) {
        switch (kind) {
            case 2:
                return ((Integer) value & TrackerRegistry.CONNECTED) == 0;
            case 3:
                return ((Integer) value & (TrackerRegistry.CONNECTED | TrackerRegistry.UNMETERED)) != (TrackerRegistry.CONNECTED | TrackerRegistry.UNMETERED);
            default:
                return !((Boolean) value);
        }
    }
}
