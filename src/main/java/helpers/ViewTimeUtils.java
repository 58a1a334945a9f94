package helpers;

import android.view.View;
import android.widget.TextView;

import java.util.Calendar;

/**
 * Static view and time helpers. Not final: it is also the base of the side sheet's edge helper.
 */
public class ViewTimeUtils {
    public ViewTimeUtils() {
    }

    public static void applyTextAppearance(TextView textView, int resId) {
        textView.setTextAppearance(resId);
    }

    public static Calendar toCalendar(long timeInMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeInMillis);
        return calendar;
    }

    /**
     * Sets the hour and minute and clears seconds and milliseconds, so days compare exactly.
     */
    public static void setTimeOfDay(Calendar calendar, int hourOfDay, int minute) {
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    /**
     * The view's tag when it is of the given type, else null.
     */
    public static <T> T fromView(View view, Class<T> type) {
        Object tag = view == null ? null : view.getTag();
        return type.isInstance(tag) ? type.cast(tag) : null;
    }
}
