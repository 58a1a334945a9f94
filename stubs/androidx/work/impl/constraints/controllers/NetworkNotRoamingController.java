// Stand-in for androidx.work.impl.constraints.controllers.NetworkNotRoamingController.
package androidx.work.impl.constraints.controllers;

import androidx.work.impl.constraints.trackers.ConstraintTracker;
import androidx.work.impl.constraints.trackers.Trackers;
import androidx.work.impl.constraints.controllers.ConstraintController;

/** Network not roaming (NetworkNotRoamingController). */
public final class NetworkNotRoamingController extends ConstraintController {
    public NetworkNotRoamingController(ConstraintTracker tracker) {
        super(tracker);
    }

    @Override
    public boolean isConstrained(Object value) {
        // The state is an Integer bit set here, not WorkManager's NetworkState object.
        int bits = (Integer) value;
        return (bits & (Trackers.CONNECTED | Trackers.NOT_ROAMING)) != (Trackers.CONNECTED | Trackers.NOT_ROAMING);
    }
}
