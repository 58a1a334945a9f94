package ui.timetable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

/**
 * Thành phần tùy biến cho cặp bộ chọn (Picker) cho khoảng thời gian.
 */
public final class TimePairPicker extends LinearLayout {

    /**
     * These fields are null until the caller assigns them after construction.
     */
    public NumberPicker fromHourPicker;   // Bộ chọn giờ bắt đầu
    public NumberPicker fromMinutePicker; // Bộ chọn phút bắt đầu
    public NumberPicker toHourPicker;     // Bộ chọn giờ kết thúc
    public NumberPicker toMinutePicker;   // Bộ chọn phút kết thúc
    public TextView separatorView;        // Dấu gạch ngang phân cách giờ bắt đầu và kết thúc

    public int getFromHour() {
        return this.fromHourPicker.getValue();
    }

    public int getFromMinute() {
        return this.fromMinutePicker.getValue();
    }

    public int getToHour() {
        return this.toHourPicker.getValue();
    }

    public int getToMinute() {
        return this.toMinutePicker.getValue();
    }

    public TimePairPicker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        // Child params are reset whenever this view's params are set, so all five fields must be
        // assigned first. -2 is WRAP_CONTENT and -1 is MATCH_PARENT, so the dash fills the full
        // height.
        this.separatorView.setLayoutParams(new LayoutParams(-2, -1));
        this.fromHourPicker.setLayoutParams(new LayoutParams(-2, -2));
        this.fromMinutePicker.setLayoutParams(new LayoutParams(-2, -2));
        this.toHourPicker.setLayoutParams(new LayoutParams(-2, -2));
        this.toMinutePicker.setLayoutParams(new LayoutParams(-2, -2));
    }

    public static NumberPicker createPicker(Context context, int maxValue) {
        NumberPicker picker = new NumberPicker(context);
        // Wrapping lets 59 roll over to 0. Every wheel starts at 0.
        picker.setWrapSelectorWheel(true);
        picker.setMinValue(0);
        picker.setMaxValue(maxValue);
        return picker;
    }
}
