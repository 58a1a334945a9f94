/*
 * Passes the position chosen in a SelectView to the RepeatOptionView held as target, which
 * rebuilds its summary.
 */
package callbacks;

import app.calendar.events.RepeatOptionView;
import app.picker.OnSelectedListener;
import app.picker.SelectView;

/**
 * Kind 9: a new repeat choice rebuilds the repeat view's summary.
 */
public final class CallbackDispatcher implements OnSelectedListener {
    public final int kind;
    public final Object target;

    public CallbackDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * If target is not a RepeatOptionView, the cast throws ClassCastException on the first
     * selection.
     */
    @Override
    public final void onItemSelected(SelectView view, int position) {
        ((RepeatOptionView) target).updateSummary(position);
    }
}
