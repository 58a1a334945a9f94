/*
 * Combines seven constraint controllers, five typed ones and two network-state ones, to decide
 * whether a work spec may run and to pass changed spec lists to a WorkConstraintsCallback.
 * replaceWorkSpecs detaches the controllers from their trackers, loads the new specs into each,
 * then reattaches them with this object as owner. isWorkAllowed asks each controller whether it
 * blocks a spec, and resetControllers clears their spec ids. Each of these methods holds the
 * single lock object, so their steps never interleave.
 */
package app.work;

import android.content.Context;

import app.handler.TaskExecutor;

import java.util.ArrayList;
import java.util.Collection;

import androidx.work.Logger;

import androidx.work.impl.constraints.controllers.ConstraintController;
import androidx.work.impl.constraints.controllers.OnConstraintUpdatedCallback;
import androidx.work.impl.constraints.controllers.NetworkNotRoamingController;
import androidx.work.impl.constraints.controllers.NetworkMeteredController;
import androidx.work.impl.constraints.controllers.TypedConstraintController;

import androidx.work.impl.constraints.trackers.ConstraintTracker;
import androidx.work.impl.constraints.trackers.Trackers;

public final class WorkConstraintsTracker implements OnConstraintUpdatedCallback {
    public static final String TAG = Logger.tagFor("WorkConstraintsTracker");
    public final ConstraintController[] constraintControllers;
    public final WorkConstraintsCallback listener;
    public final Object lock;

    public WorkConstraintsTracker(Context context, TaskExecutor taskExecutor, WorkConstraintsCallback callback) {
        Context applicationContext = context.getApplicationContext();
        this.listener = callback;
        // The five typed controllers differ only in the int passed in. The two network controllers
        // both read the tracker field of Trackers.getInstance.
        this.constraintControllers = new ConstraintController[]{new TypedConstraintController(applicationContext, taskExecutor, 0), new TypedConstraintController(applicationContext, taskExecutor, 1), new TypedConstraintController(applicationContext, taskExecutor, 4), new TypedConstraintController(applicationContext, taskExecutor, 2), new TypedConstraintController(applicationContext, taskExecutor, 3), new NetworkNotRoamingController((ConstraintTracker) Trackers.getInstance(applicationContext, taskExecutor).tracker), new NetworkMeteredController((ConstraintTracker) Trackers.getInstance(applicationContext, taskExecutor).tracker)};
        this.lock = new Object();
    }

    public final boolean isWorkAllowed(String str) {
        synchronized (this.lock) {
            ConstraintController[] constraintControllerArr = this.constraintControllers;
            int length = constraintControllerArr.length;
            for (int index = 0; index < length; index++) {
                ConstraintController constraintController = constraintControllerArr[index];
                // A controller blocks the spec only when it has a current value, that value counts
                // as constrained, and the spec id is among its workSpecIds. The first blocking
                // controller is logged by class name and ends the scan. If none blocks, the method
                // returns true.
                Object currentValue = constraintController.currentValue;
                if (currentValue != null && constraintController.isConstrained(currentValue) && constraintController.workSpecIds.contains(str)) {
                    Object[] args = {str, constraintController.getClass().getSimpleName()};
                    Logger.get().debug(TAG, String.format("Work %s constrained by %s", args));
                    return false;
                }
            }
            return true;
        }
    }

    public final void notifyListener(ArrayList list) {
        synchronized (this.lock) {
            // The callback gets the list as given, called while the lock is held. A null listener
            // makes this a no-op.
            WorkConstraintsCallback callback = this.listener;
            if (callback != null) {
                callback.onWorkSpecsChanged(list);
            }
        }
    }

    public final void replaceWorkSpecs(Collection collection) {
        synchronized (this.lock) {
            for (ConstraintController constraintController : this.constraintControllers) {
                // First pass: each controller that has an owner gets owner null and an
                // updateTracker call with null before its specs change. After this pass every
                // owner is null.
                if (constraintController.owner != null) {
                    constraintController.owner = null;
                    constraintController.updateTracker(null, constraintController.currentValue);
                }
            }
            for (ConstraintController constraintController2 : this.constraintControllers) {
                // Second pass: every controller receives the same collection.
                constraintController2.replaceWorkSpecs(collection);
            }
            for (ConstraintController constraintController3 : this.constraintControllers) {
                // Third pass: since the first pass left every owner null, this pass sets each
                // controller's owner to this tracker. Each is passed to updateTracker with its
                // current value.
                if (constraintController3.owner != this) {
                    constraintController3.owner = this;
                    constraintController3.updateTracker(this, constraintController3.currentValue);
                }
            }
        }
    }

    public final void resetControllers() {
        synchronized (this.lock) {
            for (ConstraintController constraintController : this.constraintControllers) {
                // Only controllers that hold ids are cleared and call onControllerReset on their
                // own callback. Controllers that are already empty trigger no callback.
                if (!constraintController.workSpecIds.isEmpty()) {
                    constraintController.workSpecIds.clear();
                    constraintController.callback.onControllerReset(constraintController);
                }
            }
        }
    }
}
