package x1;

import y1.Tracker;
import y1.TrackerRegistry;

/** Network not roaming (NetworkNotRoamingController). */
public final class TrackerConstraintController extends ConstraintController {
    public TrackerConstraintController(Tracker tracker) {
        super(tracker);
    }

    @Override
    public boolean isConstrained(Object value) {
        int bits = (Integer) value;
        return (bits & (TrackerRegistry.CONNECTED | TrackerRegistry.NOT_ROAMING)) != (TrackerRegistry.CONNECTED | TrackerRegistry.NOT_ROAMING);
    }
}
