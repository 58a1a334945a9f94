package listeners;

import android.widget.CompoundButton;

import app.calendar.events.EventDateTimeView;

/**
 * Kind 1: the all-day switch of a date-time view shows or hides the time fields.
 */
public final class CheckedChangeDispatcher implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object target;

    public CheckedChangeDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        ((EventDateTimeView) target).onSwitchChanged(isChecked);
    }
}
