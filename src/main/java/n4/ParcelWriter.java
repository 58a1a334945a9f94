package n4;

import java.util.Calendar;

/**
 * Calendar helpers for day lists and event details.
 */
public final class ParcelWriter {
    private ParcelWriter() {
    }

    public static Calendar toCalendar(long timeInMillis) {
        return helpers.ParcelWriter.toCalendar(timeInMillis);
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
}
