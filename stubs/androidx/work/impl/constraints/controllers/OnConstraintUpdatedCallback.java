// Stand-in for androidx.work.impl.constraints.controllers.OnConstraintUpdatedCallback.
package androidx.work.impl.constraints.controllers;

import java.util.ArrayList;

/** Hears that the given work spec ids are constrained (OnConstraintUpdatedCallback.onConstraintNotMet). */
public interface OnConstraintUpdatedCallback {
    void notifyListener(ArrayList workSpecIds);
}
