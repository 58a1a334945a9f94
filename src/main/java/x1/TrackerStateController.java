package x1;

import y1.Tracker;
import y1.TrackerRegistry;

/** Network metered (NetworkMeteredController): constrained unless connected on a metered network. */
public final class TrackerStateController extends ConstraintController {
    public TrackerStateController(Tracker tracker) {
        super(tracker);
    }

    @Override
    public boolean isConstrained(Object value) {
        int bits = (Integer) value;
        return (bits & TrackerRegistry.CONNECTED) == 0 || (bits & TrackerRegistry.UNMETERED) != 0;
    }
}
