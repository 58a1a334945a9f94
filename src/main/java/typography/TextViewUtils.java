package typography;

import android.widget.TextView;

public final class TextViewUtils {
    private TextViewUtils() {
    }

    public static void setDrawablePadding(TextView textView, int padding) {
        textView.setCompoundDrawablePadding(padding);
    }
}
