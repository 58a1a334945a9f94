package x1;

import java.util.ArrayList;

/** Hears that the given work spec ids are constrained (OnConstraintUpdatedCallback.onConstraintNotMet). */
public interface ConstraintListener {
    void notifyListener(ArrayList workSpecIds);
}
