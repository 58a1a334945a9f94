package listeners;

import androidx.recyclerview.widget.RecyclerView;

import jaltelix.app.tkb.TkbTimetableMainActivity;

import schedule.TimetableModel;

/**
 * The week screen's setup steps. Kind 0 (target: the week activity) selects a day; kind 1
 * (target: the RecyclerView) shows a model's days in it.
 */
public final class TimetableCallback {
    public final int kind;
    public final Object target;

    public TimetableCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** Kind 0: the day at index (Monday = 0) becomes the selected one. */
    public void onDayIndex(int index) {
        ((TkbTimetableMainActivity) target).selector.select(index);
    }

    /** Kind 1: the model is the list's adapter. */
    public void bind(TimetableModel model) {
        ((RecyclerView) target).setAdapter(model);
    }
}
