package util;

import java.io.Serializable;
import java.util.Calendar;

/**
 * Small static helpers for calendars and preference values.
 */
public final class TextViewUtils {
    private TextViewUtils() {}

    /** A Calendar in the default zone set to millis. */
    public static Calendar fromMillis(long millis) {
        return helpers.ParcelWriter.toCalendar(millis);
    }

    /** Sets the time of day to hour:minute:00.000, keeping the date. */
    public static void setHourMinute(Calendar calendar, int hour, int minute) {
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    public static String toText(Serializable value) {
        return String.valueOf(value);
    }
}
