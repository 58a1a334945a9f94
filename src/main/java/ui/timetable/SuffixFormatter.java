package ui.timetable;

import android.widget.NumberPicker;

/**
 * Bộ định dạng hiển thị số kèm theo hậu tố (Suffix).
 * Thường dùng cho các bộ chọn thời gian.
 */
public final class SuffixFormatter implements NumberPicker.Formatter {

    public final String suffix;

    public SuffixFormatter(String suffix) {
        this.suffix = suffix;
    }

    @Override
    public final String format(int value) {
        // The raw number is used with no padding: 5 with "p" gives "5p".
        return value + suffix;
    }
}
