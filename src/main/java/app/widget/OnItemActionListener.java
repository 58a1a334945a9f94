package app.widget;

import android.view.View;

import app.calendar.TimeSlotListener;

/**
 * Acts on a tapped schedule item or time.
 */
public interface OnItemActionListener extends TimeSlotListener {
    void onItemAction(View view, Long time);

    @Override
    default void onTimeSlotSelected(View view, Long timeInMillis) {
        onItemAction(view, timeInMillis);
    }
}
