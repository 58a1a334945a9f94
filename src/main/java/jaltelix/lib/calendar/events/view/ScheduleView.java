package jaltelix.lib.calendar.events.view;

import android.app.DatePickerDialog;
import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Calendar;

import adapter.ScheduleAdapter;
import app.calendar.DayList;

/**
 * A scrolling list of days around today, one card per day. Scrolling to a day outside the list
 * adds months of days on that side (at most 100 days are kept).
 */
public class ScheduleView extends RecyclerView {
    public final DayList days = new DayList();
    public ScheduleAdapter adapter;
    /** The position last scrolled to. */
    public int currentPosition = NO_POSITION;

    public ScheduleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new ScheduleLayoutManager(VERTICAL));
        days.fillDays();
    }

    /** Shows the days through adapter, today at the top. */
    public void setAdapter(ScheduleAdapter adapter) {
        this.adapter = adapter;
        adapter.days = days;
        adapter.owner = this;
        super.setAdapter(adapter);
        currentPosition = days.indexOfDay(midnight(System.currentTimeMillis()));
        scrollToPosition(currentPosition);
    }

    public void onToday() {
        scrollToDay(System.currentTimeMillis());
    }

    /** Asks for a date, then scrolls to it. */
    public void onGoTo() {
        Calendar today = Calendar.getInstance();
        new DatePickerDialog(getContext(), (picker, year, month, dayOfMonth) -> {
            Calendar picked = Calendar.getInstance();
            picked.set(year, month, dayOfMonth);
            scrollToDay(picked.getTimeInMillis());
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
    }

    /** Loads every day's events again. */
    public void refresh() {
        if (adapter != null) {
            adapter.clearEvents();
            adapter.notifyDataSetChanged();
        }
    }

    /** Scrolls so the day containing time is at the top, adding days when it is not listed. */
    public void scrollToDay(long time) {
        long day = midnight(time);
        boolean added = false;
        while (day < days.get(0).timeMillis) {
            days.prependDays();
            days.trimToLimit(false, removed -> { });
            added = true;
        }
        while (day > days.get(days.size() - 1).timeMillis) {
            days.fillDays();
            days.trimToLimit(true, removed -> { });
            added = true;
        }
        if (added && adapter != null) {
            adapter.notifyDataSetChanged();
        }
        currentPosition = days.indexOfDay(day);
        smoothScrollToPosition(currentPosition);
    }

    static long midnight(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
