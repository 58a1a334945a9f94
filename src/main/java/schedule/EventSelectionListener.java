/*
 * Callback that is handed the AdResult of the event that was selected.
 */
package schedule;

import model.AdResult;

public interface EventSelectionListener {
    void onEventSelected(AdResult event);
}
