/*
 * Orders event rows for display: all-day rows come before timed ones, and timed rows are ordered
 * by their start. Rows with CATEGORIES_ID 3 are read with the keys ALL_DAY and DT_START, and other
 * rows with allDay and dtstart.
 */
package app.calendar.view;

import jaltelix.lib.Editor;

import app.core.VideoController;

import java.text.DateFormat;
import java.util.Comparator;
import java.util.Date;

public final class EventOrderComparator implements Comparator<Editor> {
    public final VideoController helper;

    public EventOrderComparator(VideoController helper) {
        this.helper = helper;
    }
    @Override
    public int compare(Editor o1, Editor o2) {
        final VideoController format = helper;
        boolean task1 = o1.equalsValue("CATEGORIES_ID", 3);
        boolean task2 = o2.equalsValue("CATEGORIES_ID", 3);
        final boolean allDay1 = Boolean.TRUE.equals(o1.getBoolean(task1 ? "ALL_DAY" : "allDay"));
        final boolean allDay2 = Boolean.TRUE.equals(o2.getBoolean(task2 ? "ALL_DAY" : "allDay"));
        // Two all-day rows compare equal, and an all-day row sorts ahead of a timed one.
        if (allDay2) {
            if (allDay1) return 0;
            // Make sure the allday events will appear first.
            return 1;
        } else if (allDay1) return -1;
        final String keyStart = task1 ? "DT_START" : "dtstart";
        Long v1 = o1.getLong(keyStart, 0L);
        long v2 = o2.getLong(task2 ? "DT_START" : "dtstart", 0L);
        // When both starts are positive, the texts made by the helper's dateFormat are compared as
        // strings. Otherwise the raw longs decide, so a row with no start (read as 0) sorts before
        // a row that has one.
        if (v1 > 0L & v2 > 0L) {
            return ((DateFormat) format.dateFormat).format(new Date(v1))
                    .compareTo(((DateFormat) format.dateFormat).format(new Date(v2)));
        }

        return v1.compareTo(v2);
    }
}
