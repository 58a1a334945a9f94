/*
 * Text cell that shows a start–end time range and edits it through a dialog of four wheel pickers.
 * setTimes loads the range from millisecond values, and onClick seeds the dialog from the stored
 * calendars, or from now and one hour later when unset. onPicked then writes the chosen hours and
 * minutes back and redraws the text. The unset flag is the state shared by these steps and tells
 * onClick whether startTime and endTime hold a usable range.
 */
package ui.timetable;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import jaltelix.app.tkb.R;

import format.TimeRangeFormat;

import dialog.PickerCallback;

import java.util.Calendar;

import widget.BaseTextView;

/**
 * Thành phần điều khiển (Widget) bộ chọn khoảng thời gian.
 */
public final class TimeRangePicker extends BaseTextView implements View.OnClickListener {

    /**
     * Optional title; when it is null or empty the dialog has no title.
     */
    public CharSequence dialogTitle;
    public Calendar startTime;
    public Calendar endTime;
    public boolean unset;

    public TimeRangePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Needs endTime to have been assigned first by setTimes or onClick.
     */
    public long getTimeEnd() {
        return endTime.getTimeInMillis();
    }

    public long getTimeStart() {
        return startTime.getTimeInMillis();
    }

    /**
     * Cập nhật nội dung hiển thị dựa trên thời gian bắt đầu và kết thúc.
     */
    public final void setTimes(Long startTime, Long endTime) {
        boolean empty;
        // If either bound is unset, the old calendars are kept but flagged unset, so the next
        // click starts from the current time instead of a stale range; the text is still built
        // from the raw values.
        if (TimeRangeFormat.isUnset(startTime) || TimeRangeFormat.isUnset(endTime)) {
            empty = true;
        } else {
            this.startTime = TimeRangeFormat.toCalendar(startTime);
            this.endTime = TimeRangeFormat.toCalendar(endTime);
            empty = false;
        }
        this.unset = empty;
        setText(TimeRangeFormat.formatRange(startTime, endTime));
    }

    @Override
    public final void onClick(View view) {
        final Context context = getContext();
        final TimePairPicker picker = new TimePairPicker(context, null, 0);
        picker.setOrientation(LinearLayout.HORIZONTAL);

        picker.separatorView = new TextView(context);
        picker.separatorView.setGravity(Gravity.CENTER);
        picker.separatorView.setText("—");

        // Hour wheels run 0 to 23 and minute wheels 0 to 59, both wrapping; SuffixFormatter shows
        // the value 7 as "7g" on an hour wheel and "7p" on a minute wheel.
        picker.fromHourPicker = TimePairPicker.createPicker(context, 23);
        picker.fromHourPicker.setFormatter(new SuffixFormatter("g"));

        picker.fromMinutePicker = TimePairPicker.createPicker(context, 59);
        picker.fromMinutePicker.setFormatter(new SuffixFormatter("p"));

        picker.toHourPicker = TimePairPicker.createPicker(context, 23);
        picker.toHourPicker.setFormatter(new SuffixFormatter("g"));

        picker.toMinutePicker = TimePairPicker.createPicker(context, 59);
        picker.toMinutePicker.setFormatter(new SuffixFormatter("p"));

        picker.addView(picker.fromHourPicker);
        picker.addView(picker.fromMinutePicker);
        picker.addView(picker.separatorView);
        picker.addView(picker.toHourPicker);
        picker.addView(picker.toMinutePicker);

        picker.setGravity(Gravity.CENTER_HORIZONTAL);

        // Fresh calendars replace any stale ones. At 14:20 the dialog opens at 14g 20p to 15g 20p,
        // and at 23:10 the end rolls over to 0g 10p of the next day.
        if (this.unset) {
            this.startTime = Calendar.getInstance();
            this.endTime = Calendar.getInstance();
            this.endTime.add(Calendar.HOUR_OF_DAY, 1);
        }

        final Calendar from = startTime;
        final Calendar to = endTime;

        int fromHour = from.get(Calendar.HOUR_OF_DAY);
        int fromMinute = from.get(Calendar.MINUTE);

        picker.fromHourPicker.setValue(fromHour);
        picker.fromMinutePicker.setValue(fromMinute);

        int toHour = to.get(Calendar.HOUR_OF_DAY);
        int toMinute = to.get(Calendar.MINUTE);

        picker.toHourPicker.setValue(toHour);
        picker.toMinutePicker.setValue(toMinute);

        // The positive button gives this view and the dialog's picker to PickerCallback; the title
        // is added below only when it is set.
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.sharedRangeTimeDialog)
                .setView(picker)
                .setPositiveButton(android.R.string.ok, new PickerCallback(this, picker, 1))
                .setNegativeButton(android.R.string.cancel, new CancelListener());

        if (!TextUtils.isEmpty(this.dialogTitle)) {
            builder.setTitle(this.dialogTitle);
        }
        builder.create().show();
    }

    /**
     * Copies the four wheel values into the existing startTime and endTime through
     * TimeRangeFormat.setHourMinute; onClick creates these calendars before the dialog can be
     * shown.
     */
    private void setTimeFrom(TimePairPicker picker) {
        TimeRangeFormat.setHourMinute(this.startTime, picker.getFromHour(), picker.getFromMinute());
        TimeRangeFormat.setHourMinute(this.endTime,   picker.getToHour(), picker.getToMinute());
    }

    /**
     * Ghi lại thời gian từ bộ chọn và cập nhật giao diện.
     *
     * @param picker Ô hiển thị khoảng thời gian.
     * @param time   Bộ chọn giờ.
     * @param dialog Hộp thoại đang hiển thị.
     */
    public static void onPicked(TimeRangePicker picker, TimePairPicker time, DialogInterface dialog) {
        // The calendars are written before the zero check, so a cleared range still leaves zero
        // hours and minutes in them.
        picker.setTimeFrom(time);
        String text;
        // All four wheels at zero, 0g 0p to 0g 0p, clears the range by setting the flag and
        // emptying the text; any other choice, such as 7g 30p to 9g 0p, shows the two formatted
        // times joined by " - ".
        if (time.getFromHour() == 0 && time.getFromMinute() == 0
                && time.getToHour() == 0 && time.getToMinute() == 0) {
            picker.unset = true;
            text = null;
        } else {
            picker.unset = false;
            Calendar startTime = picker.startTime;
            Calendar endTime = picker.endTime;
            text = TimeRangeFormat.formatTime(startTime) + " - " + TimeRangeFormat.formatTime(endTime);
        }
        picker.setText(text);
        dialog.dismiss();
    }

    public void setDialogTitle(CharSequence dialogTitle) {
        this.dialogTitle = dialogTitle;
    }
}
