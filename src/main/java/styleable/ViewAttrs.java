package styleable;

import jaltelix.app.tkb.R;

public final class ViewAttrs {
    /** 0 minimum width of the time button. */
    public static final int[] DATE_TIME_VIEW = R.styleable.DateTimeView;
    /** 0 textAppearance, 1 selected colour, 2 hint colour, 3 drawablePadding, 4 icon, 5 labels, 6 values. */
    public static final int[] SELECT_VIEW = R.styleable.SelectView;

    private ViewAttrs() {
    }
}
