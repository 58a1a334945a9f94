package res;

import jaltelix.app.tkb.R;

/** Attributes a text appearance's line height is read from. */
public final class TextStyleables {
    /** android:letterSpacing, android:lineHeight, lineHeight (ascending ids, as obtainStyledAttributes needs). */
    public static final int[] LINE_HEIGHT_ATTRS = {
            android.R.attr.letterSpacing, android.R.attr.lineHeight, R.attr.lineHeight};

    private TextStyleables() {}
}
