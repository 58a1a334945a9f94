package schedule;

import android.view.View;

/**
 * A click on a view that stands for a time: a day, or an event shown on that day.
 */
public interface TimeClickListener {
    void onTimeClick(View view, Long time);
}
