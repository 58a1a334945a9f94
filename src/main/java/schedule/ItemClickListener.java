package schedule;

import android.view.View;

/**
 * The (view, time) callback of schedule items: one callback the app reaches under several names
 * (TimeSlotListener, OnItemActionListener, TimeClickListener, adapter.OnItemClickListener).
 */
public interface ItemClickListener {
    void onItemClick(View view, Long timeInMillis);
}
