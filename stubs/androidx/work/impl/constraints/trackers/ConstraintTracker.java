// Stand-in for androidx.work.impl.constraints.trackers.ConstraintTracker.
package androidx.work.impl.constraints.trackers;

import java.util.LinkedHashSet;
import java.util.Set;

import androidx.work.impl.constraints.controllers.ConstraintController;

/** Holds one constraint's state and tells its controllers when it changes (ConstraintTracker). */
public class ConstraintTracker {
    public Object state;
    public final Set<ConstraintController> listeners = new LinkedHashSet<>();

    public void addListener(ConstraintController controller) {
        if (listeners.add(controller)) {
            controller.onConstraintChanged(state);
        }
    }

    /** removeListener. */
    public void onControllerReset(ConstraintController controller) {
        listeners.remove(controller);
    }

    public void setState(Object value) {
        state = value;
        // Listeners are told even when the value is unchanged and on the calling thread, unlike
        // WorkManager, which skips equal states.
        for (ConstraintController controller : listeners.toArray(new ConstraintController[0])) {
            controller.onConstraintChanged(value);
        }
    }
}
