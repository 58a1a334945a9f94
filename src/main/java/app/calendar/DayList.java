/*
 * Keeps a list of day entries spaced 86400000 ms (one day) apart. It grows in blocks of 31 days at
 * either end, finds a day by its exact start time, and trims back to 100 entries, telling a
 * listener how many it removed.
 */
package app.calendar;

import java.util.ArrayList;
import java.util.Calendar;

import helpers.ViewTimeUtils;

public final class DayList extends ArrayList<DayEntry> {
    public static final int DEFAULT_OFFSET = 0;

    public DayList() {
    }

    public DayList(int initialCapacity) {
        super(initialCapacity);
    }

    public final int fillDays() {
        if (isEmpty()) {
            // First fill: a month of days on each side of today's midnight
            Calendar calendar = Calendar.getInstance();
            ViewTimeUtils.setTimeOfDay(calendar, 0, 0);
            long timeInMillis = calendar.getTimeInMillis();
            for (int day = -31; day < 31; day++) {
                add(new DayEntry((day * 86400000L) + timeInMillis));
            }
            return 0;
        }
        int size = size();
        // This step appends the first 31 times shifted by the whole span. With 62 entries starting
        // at T, the new entries start at T+62 days, straight after the last one. The method
        // returns the old size, which is the index of the first added entry.
        long span = size * 86400000L;
        for (int index = 0; index < 31; index++) {
            add(new DayEntry(span + get(index).timeMillis));
        }
        return size;
    }

    public final int indexOfDay(long timeMillis) {
        if (isEmpty()) {
            return -1;
        }
        int size = size();
        for (int index = 0; index < size; index++) {
            if (get(index).timeMillis == timeMillis) {
                return index;
            }
        }
        return -1;
    }

    public final void prependDays() {
        long span = size() * 86400000L;
        // The span is fixed before the loop, and each insert at 0 shifts the list by one, so
        // size()-1-index reads the original last entry, then the one before it, and so on. From T
        // this gives T-1 day down to T-31 days, and the list stays in ascending order.
        for (int index = 0; index < 31; index++) {
            add(0, new DayEntry(get((size() - 1) - index).timeMillis - span));
        }
    }

    public final void trimToLimit(boolean fromStart, TrimListener adFlag) {
        if (size() > 100) {
            int removeIndex = fromStart ? 0 : 100;
            int removedCount = 0;
            if (size() > 100) {
                while (size() > 100) {
                    removedCount++;
                    remove(removeIndex);
                }
            }
            adFlag.onTrimmed(removedCount);
        }
    }
}
