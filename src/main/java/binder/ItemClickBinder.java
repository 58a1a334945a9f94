package binder;

import android.view.View;

import schedule.ScheduleHelper;
import schedule.TimeClickListener;

/**
 * Wires the clicks of a day card: an event row goes to the helper's click (and long-click)
 * handler, a tap on the day itself to dayHandler; each with the day's time.
 */
public final class ItemClickBinder {
    public final ScheduleHelper helper;
    public final TimeClickListener dayHandler;

    public ItemClickBinder(ScheduleHelper helper, TimeClickListener dayHandler) {
        this.helper = helper;
        this.dayHandler = dayHandler;
    }

    public void bindDay(View dayView, final long day) {
        dayView.setOnClickListener(v -> dayHandler.onTimeClick(v, day));
    }

    public void bindItem(View itemView, final long day) {
        itemView.setOnClickListener(v -> {
            if (helper.clickHandler != null) {
                helper.clickHandler.onTimeClick(v, day);
            }
        });
        itemView.setOnLongClickListener(v -> {
            if (helper.longClickHandler == null) {
                return false;
            }
            helper.longClickHandler.onTimeClick(v, day);
            return true;
        });
    }
}
