/*
 * Sets up a vertical RecyclerView using ScheduleLayoutManager with no item animator. It then
 * builds a CalendarListAdapter around an ActionConsumer created with 7 and this view.
 */
package jaltelix.lib.calendar.events.view;

import adapter.CalendarListAdapter;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import app.tkb.listeners.ActionConsumer;

import calendar.SettingsListener;

public class CalendarSettingsView extends RecyclerView
{
    public static final int DEFAULT_FLAG = 0;

    public final CalendarListAdapter dragHelper;

    public SettingsListener listener;

    public CalendarSettingsView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setHasFixedSize(false);
        setLayoutManager(new ScheduleLayoutManager(VERTICAL));
        // With a null item animator, item changes are shown at once, with no animation.
        setItemAnimator(null);

        dragHelper = new CalendarListAdapter(new ActionConsumer(7, this));
    }
}
