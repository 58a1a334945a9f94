package format;

import java.util.Calendar;
import java.util.Locale;

/**
 * Time range text of the timetable cells: "HH:mm - HH:mm".
 */
public final class TimeRangeFormat {

    private TimeRangeFormat() {
    }

    /** A time counts as unset when it is missing or not after the epoch. */
    public static boolean isUnset(Long timeInMillis) {
        return timeInMillis == null || timeInMillis <= 0;
    }

    public static Calendar toCalendar(Long timeInMillis) {
        return helpers.ViewTimeUtils.toCalendar(timeInMillis);
    }

    /** Sets the time of day; seconds and milliseconds become 0. */
    public static void setHourMinute(Calendar calendar, int hourOfDay, int minute) {
        helpers.ViewTimeUtils.setTimeOfDay(calendar, hourOfDay, minute);
    }

    public static String formatTime(Calendar calendar) {
        return String.format(Locale.ROOT, "%02d:%02d",
                calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
    }

    /** "07:00 - 07:45", or null when either end is unset. */
    public static String formatRange(Long start, Long end) {
        if (isUnset(start) || isUnset(end)) {
            return null;
        }
        return formatTime(toCalendar(start)) + " - " + formatTime(toCalendar(end));
    }
}
