package styleable;

import java.util.Arrays;

import jaltelix.app.tkb.R;

/** Attribute sets read by the edit-text helpers. */
public final class StyleableSets {
    /** An edit text's attributes; only index 14, emojiCompatEnabled, is read. */
    public static final int[] editText = {
            android.R.attr.textAppearance, android.R.attr.textSize, android.R.attr.typeface,
            android.R.attr.textStyle, android.R.attr.textColor, android.R.attr.textColorHint,
            android.R.attr.textColorLink, android.R.attr.gravity, android.R.attr.ellipsize,
            android.R.attr.maxLines, android.R.attr.singleLine, android.R.attr.inputType,
            android.R.attr.imeOptions, android.R.attr.drawableTint, R.attr.emojiCompatEnabled};

    static {
        // obtainStyledAttributes needs ascending ids; the app attribute stays last.
        Arrays.sort(editText, 0, 14);
    }

    private StyleableSets() {}
}
