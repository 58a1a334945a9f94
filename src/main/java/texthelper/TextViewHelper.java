package texthelper;

import android.widget.TextView;

/** Helper state for one TextView (TimetableHelper kind 11). */
public final class TextViewHelper {
    public final TextView textView;

    public TextViewHelper(TextView textView) {
        this.textView = textView;
    }
}
