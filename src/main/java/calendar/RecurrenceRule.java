/*
 * Serializes a recurrence into an iCalendar RRULE string from public fields the caller sets
 * directly. toString maps frequency to a FREQ name and derives BYDAY, BYMONTH or BYMONTHDAY from
 * startMillis through ViewTimeUtils.toCalendar. It appends UNTIL only for a positive untilMillis,
 * formatted by formatUtc.
 */
package calendar;

import java.util.Calendar;
import java.util.TimeZone;

import helpers.ViewTimeUtils;

public final class RecurrenceRule {
    // Indexed by Calendar.DAY_OF_WEEK (1 = Sunday)
    public static final String[] dayCodes = new String[] {
            "", "SU", "MO", "TU", "WE", "TH", "FR", "SA"
    };

    // Formats a time as a UTC date-time (yyyyMMddTHHmmssZ); date-only values use midnight
    public static String formatUtc(long timeMillis, boolean dateOnly) {
        // A UTC calendar makes the fields below UTC values whatever the device zone, matching the
        // trailing Z.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.setTimeInMillis(timeMillis);
        int year = calendar.get(1);
        // Calendar months are zero-based, so January reads 0 and becomes 1.
        int month = calendar.get(2) + 1;
        int day = calendar.get(5);
        int hour = calendar.get(11);
        int minute = calendar.get(12);
        StringBuilder builder = new StringBuilder();
        builder.append(year);
        // Pads single digits to two places: month 3 gives "03", month 11 stays "11".
        builder.append(month > 9 ? Integer.valueOf(month) : "0" + month);
        builder.append(day > 9 ? Integer.valueOf(day) : "0" + day);
        builder.append("T");
        // Date-only values discard hour and minute and emit midnight.
        if (dateOnly) {
            builder.append("000000");
        } else {
            builder.append(hour > 9 ? Integer.valueOf(hour) : "0" + hour);
            builder.append(minute > 9 ? Integer.valueOf(minute) : "0" + minute);
            // Seconds are always written as zero.
            builder.append("00");
        }
        builder.append("Z");
        return builder.toString();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(frequency == 1 ? "FREQ=DAILY" :
                frequency == 2 ? "FREQ=WEEKLY" :
                frequency == 3 ? "FREQ=MONTHLY" :
                frequency == 4 ? "FREQ=YEARLY" : "");
        builder.append(";INTERVAL=1");
        Calendar calendar = ViewTimeUtils.toCalendar(startMillis);
        if (frequency == 2) {
            builder.append(";BYDAY=");
            // Field 7 is DAY_OF_WEEK, ranging 1 to 7, so the unused empty entry at index 0 is
            // never read.
            builder.append(dayCodes[calendar.get(7)]);
        } else if (frequency == 3) {
            int dayOfMonth = calendar.get(5);
            builder.append(";BYMONTHDAY=");
            builder.append(dayOfMonth);
        } else if (frequency == 4) {
            int dayOfMonth = calendar.get(5);
            int month = calendar.get(2) + 1;
            builder.append(";BYMONTH=");
            builder.append(month);
            builder.append(";BYMONTHDAY=");
            builder.append(dayOfMonth);
        }
        // Zero or a negative untilMillis means no UNTIL part is written.
        if (untilMillis > 0L) {
            builder.append(";UNTIL=");
            // allDay is passed as dateOnly, so an all-day rule ends at midnight UTC of the until
            // day.
            builder.append(formatUtc(untilMillis, allDay));
        }
        return builder.toString();
    }

    public int frequency;
    public long startMillis;
    public long untilMillis;
    public boolean allDay;
}
