package util;

import java.io.Serializable;
import java.util.Calendar;

/**
 * Small static helpers for calendars and preference values.
 */
public final class CalendarUtils {
    private CalendarUtils() {}

    /** A Calendar in the default zone set to millis. */
    public static Calendar fromMillis(long millis) {
        return helpers.ViewTimeUtils.toCalendar(millis);
    }

    /** Sets the time of day to hour:minute:00.000, keeping the date. */
    public static void setHourMinute(Calendar calendar, int hour, int minute) {
        helpers.ViewTimeUtils.setTimeOfDay(calendar, hour, minute);
    }

    public static String toText(Serializable value) {
        return String.valueOf(value);
    }
}
