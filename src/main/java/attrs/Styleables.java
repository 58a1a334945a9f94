package attrs;

import jaltelix.app.tkb.R;

public final class Styleables {
    /** 0 minimum width, 1 icon padding, 2 icon size, 3 time colour. */
    public static final int[] scheduleItemView = R.styleable.ScheduleItemView;

    private Styleables() {
    }
}
