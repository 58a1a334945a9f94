package app.components;

import jaltelix.app.tkb.R;

/**
 * Attribute sets of the component views.
 */
public final class Styleables {
    /** HeaderBar: 0 text appearance, 1 title colour, 2 title, 3 drawable padding, 4 title icon, 5 option icon. */
    public static final int[] HEADER_BAR = R.styleable.HeaderBar;
    /** HeaderBarLayout: 0 drawable padding, 1 background, 2 title icon, 3 title, 4 text appearance, 5 title colour, 6 option icon. */
    public static final int[] HEADER_BAR_LAYOUT = R.styleable.HeaderBarLayout;

    private Styleables() {
    }
}
