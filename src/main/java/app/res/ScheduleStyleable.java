package app.res;

import jaltelix.app.tkb.R;

public final class ScheduleStyleable {
    /** Header texts of a timetable: 0 am, 1 content, 2 index, 3 pm, 4 session. */
    public static final int[] ATTRS = R.styleable.TimetableHeader;

    private ScheduleStyleable() {
    }
}
