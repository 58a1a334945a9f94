package message;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/**
 * A short message at the bottom of the screen (Snackbar): -1 short, 0 long.
 */
public final class MessageBar extends Snackbar {
    /** Theme attributes a styled bar would read; this bar is drawn plainly. */
    public static final int[] STYLE_ATTRS = {};

    public MessageBar(View anchor, CharSequence text, int duration) {
        super(anchor, text, duration);
    }

    public static MessageBar make(View anchor, CharSequence text, int duration) {
        return new MessageBar(anchor, text, duration);
    }
}
