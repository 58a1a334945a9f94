package utils;

import android.widget.TextView;

import java.util.Calendar;

public final class TextViewUtils {
    private TextViewUtils() {
    }

    public static void setDrawablePadding(TextView textView, int padding) {
        textView.setCompoundDrawablePadding(padding);
    }

    /**
     * A Long stays as it is, any other number is widened, anything else gives null.
     */
    public static Long asLong(Object value) {
        if (value instanceof Long) {
            return (Long) value;
        }
        return value instanceof Number ? Long.valueOf(((Number) value).longValue()) : null;
    }

    public static Calendar toCalendar(long timeInMillis) {
        return helpers.ViewTimeUtils.toCalendar(timeInMillis);
    }
}
