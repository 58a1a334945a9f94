package text;

import java.util.Calendar;

/** Date and SQLite value helpers. */
public final class DateValueUtils {

    private DateValueUtils() {
    }

    /** The calendar of the day that contains timeInMillis (the time is kept). */
    public static Calendar dayCalendar(long timeInMillis) {
        return helpers.ViewTimeUtils.toCalendar(timeInMillis);
    }

    /** Sets hour and minute and clears seconds and milliseconds. */
    public static void setTimeOfDay(Calendar calendar, int hour, int minute) {
        helpers.ViewTimeUtils.setTimeOfDay(calendar, hour, minute);
    }

    /** SQLite keeps booleans as 1/0 (or true/false text); null stays null. */
    public static Boolean parseBoolean(String value) {
        if (value == null) {
            return null;
        }
        return "1".equals(value) || "true".equalsIgnoreCase(value);
    }
}
