package app.helper;

import android.view.View;

import java.util.Calendar;

/**
 * Small static helpers for views and times used by the schedule screens.
 */
public final class ParcelWriter {
    private ParcelWriter() {
    }

    /**
     * The view's tag when it is of the given type, else null.
     */
    public static <T> T findTag(View view, Class<T> type) {
        Object tag = view == null ? null : view.getTag();
        return type.isInstance(tag) ? type.cast(tag) : null;
    }

    public static Calendar toCalendar(long timeInMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeInMillis);
        return calendar;
    }
}
