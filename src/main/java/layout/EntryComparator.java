package layout;

import java.util.Calendar;
import java.util.Comparator;

import jaltelix.lib.Editor;

/**
 * Orders a day's timeline rows (kind 3, the only one created). A row's DT_START is the first day of
 * its date range plus the lesson time, so rows sort by the time of day of DT_START, then by
 * DT_START itself.
 */
public final class EntryComparator implements Comparator<Editor> {
    public final int kind;

    public EntryComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Editor a, Editor b) {
        long startA = a.getLong("DT_START", 0L);
        long startB = b.getLong("DT_START", 0L);
        int byTime = Integer.compare(minuteOfDay(startA), minuteOfDay(startB));
        return byTime != 0 ? byTime : Long.compare(startA, startB);
    }

    private static int minuteOfDay(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);
    }
}
