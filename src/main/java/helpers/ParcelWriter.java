package helpers;

import android.view.View;
import android.widget.TextView;

import java.util.Calendar;

/**
 * Static view and time helpers. Not final: it is also the base of the side sheet's edge helper.
 */
public class ParcelWriter {
    public ParcelWriter() {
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
     * The view's tag when it is of the given type, else null.
     */
    public static <T> T fromView(View view, Class<T> type) {
        Object tag = view == null ? null : view.getTag();
        return type.isInstance(tag) ? type.cast(tag) : null;
    }
}
