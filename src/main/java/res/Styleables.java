package res;

import jaltelix.app.tkb.R;

public final class Styleables {
    /** 0 textAppearance, 1 title colour, 2 drawablePadding, 3 dividerPadding. */
    public static final int[] eventDateTimeView = R.styleable.EventDateTimeView;

    private Styleables() {
    }
}
