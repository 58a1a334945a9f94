package calendar;

import jaltelix.app.tkb.R;

/**
 * Styleable attribute arrays of the calendar event views, indexes as the views read them.
 */
public final class ViewStyleables {
    /** 0 drawablePadding, 1 dividerPadding, 2 description icon, 3 location icon, 4 time icon, 5 title icon. */
    public static final int[] DETAIL_ATTRS = R.styleable.EventDetailView;
    /**
     * 0 minHeight, 1 drawablePadding, 2 calendar icon, 3/4 description hint/icon, 5/6 location
     * hint/icon, 7/8 repeat hint/icon, 9 repeat labels, 10 repeat values, 11/12 time hint/icon,
     * 13 title hint.
     */
    public static final int[] INPUT_ATTRS = R.styleable.EventInputLayout;
    /** 0 description padding, 1 end icon, 2 start icon, 3 option icon, 4 label, 5 title colour, 6 title icon. */
    public static final int[] SCHEDULE_ATTRS = R.styleable.ScheduleAdapterView;

    private ViewStyleables() {
    }
}
