// Stand-in for androidx.work.impl.constraints.controllers.NetworkMeteredController.
package androidx.work.impl.constraints.controllers;

import androidx.work.impl.constraints.trackers.ConstraintTracker;
import androidx.work.impl.constraints.trackers.Trackers;
import androidx.work.impl.constraints.controllers.ConstraintController;

/** Network metered (NetworkMeteredController): constrained unless connected on a metered network. */
public final class NetworkMeteredController extends ConstraintController {
    public NetworkMeteredController(ConstraintTracker tracker) {
        super(tracker);
    }

    @Override
    public boolean isConstrained(Object value) {
        int bits = (Integer) value;
        // Unlike WorkManager, which below API 26 checks only connectivity, this applies on every
        // API level.
        return (bits & Trackers.CONNECTED) == 0 || (bits & Trackers.UNMETERED) != 0;
    }
}
