package parcel;

import java.util.Calendar;

public final class ParcelWriter {
    private ParcelWriter() {}

    /** A calendar in the default time zone set to timeMillis. */
    public static Calendar toCalendar(long timeMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        return calendar;
    }
}
