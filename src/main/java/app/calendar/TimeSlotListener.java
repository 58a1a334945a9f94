package app.calendar;

import android.view.View;

import adapter.OnItemClickListener;

/**
 * A tap on a time slot of a schedule day: the view tapped and the day's time.
 */
public interface TimeSlotListener extends OnItemClickListener {
    void onTimeSlotSelected(View view, Long timeInMillis);

    @Override
    default void onItemClick(View view, Long timeInMillis) {
        onTimeSlotSelected(view, timeInMillis);
    }
}
