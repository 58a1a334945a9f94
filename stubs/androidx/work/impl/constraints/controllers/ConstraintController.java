// Stand-in for androidx.work.impl.constraints.controllers.ConstraintController.
package androidx.work.impl.constraints.controllers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import androidx.work.impl.constraints.trackers.ConstraintTracker;

/**
 * One constraint over a set of work spec ids (WorkManager ConstraintController). It listens to its
 * tracker while it holds ids, and reports to owner when the tracker's value constrains them.
 */
public abstract class ConstraintController {
    public Object currentValue;
    public final Set workSpecIds = new HashSet();
    public OnConstraintUpdatedCallback owner;
    public final ConstraintTracker callback;

    public ConstraintController(ConstraintTracker tracker) {
        callback = tracker;
    }

    public abstract boolean isConstrained(Object value);

    public final void replaceWorkSpecs(Collection ids) {
        workSpecIds.clear();
        workSpecIds.addAll(ids);
        if (workSpecIds.isEmpty()) {
            callback.onControllerReset(this);
        } else {
            callback.addListener(this);
        }
        updateTracker(owner, currentValue);
    }

    public final void onConstraintChanged(Object value) {
        currentValue = value;
        updateTracker(owner, value);
    }

    /** A missing value counts as constrained here, as upstream does. */
    public final void updateTracker(OnConstraintUpdatedCallback listener, Object value) {
        if (workSpecIds.isEmpty() || listener == null) {
            return;
        }
        if (value == null || isConstrained(value)) {
            listener.notifyListener(new ArrayList(workSpecIds));
        }
    }
}
