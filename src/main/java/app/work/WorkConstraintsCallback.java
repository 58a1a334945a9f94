package app.work;

import java.util.ArrayList;

/** Told which work spec ids can no longer run (WorkConstraintsCallback.onAllConstraintsNotMet). */
public interface WorkConstraintsCallback {
    void onWorkSpecsChanged(ArrayList workSpecIds);
}
