/*
 * Compound widget with a date button and a time button side by side, both showing one
 * GregorianCalendar. Setters change the calendar and then call updateDisplay to refresh both
 * labels. Each button's PickerClickListener opens a dialog seeded from the same calendar. Several
 * View overrides (background colour, minimum size, layout params) are applied to the child buttons
 * instead of to the container.
 */
package app.picker;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import jaltelix.app.tkb.R;

import app.core.ProxyHolder;

import styleable.ViewAttrs;

import ui.ripple.RippleBackground;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

public final class DateTimeView extends LinearLayout {

    public final Button dateButton;
    public final Button timeButton;
    /**
     * Single source for both buttons; the click listeners read it directly to seed the picker
     * dialogs.
     */
    public final GregorianCalendar calendar;
    
    /**
     * Only passed to the time picker dialog; the button text uses timeFormat, which is fixed from
     * the system setting at construction.
     */
    public boolean is24Hour;
    /**
     * Replaced by setLocale; the date text changes only at the next updateDisplay.
     */
    public DateFormat dateFormat;
    public final DateFormat timeFormat;
    public DatePickerDialog.OnDateSetListener dateSetListener;
    public TimePickerDialog.OnTimeSetListener timeSetListener;
    
    public DateTimeView(Context context) {
        super(context, null, 0, R.style.jaltelix_lib_components_DateTimeView);

        // Starts at the current moment in the default time zone.
        calendar = new GregorianCalendar();
        
        setOrientation(HORIZONTAL);

        dateButton = new Button(context);
        dateButton.setGravity(Gravity.CENTER);
        // Mode 0 opens the date dialog; mode 1 opens the time dialog.
        dateButton.setOnClickListener(new PickerClickListener(this, 0));
        timeButton = new Button(context);
        timeButton.setGravity(Gravity.CENTER);
        timeButton.setOnClickListener(new PickerClickListener(this, 1));

        dateFormat = DateFormat.getDateInstance(DateFormat.FULL);
        is24Hour = android.text.format.DateFormat.is24HourFormat(context);
        timeFormat = android.text.format.DateFormat.getTimeFormat(context);
        
        // Must run after both formats are assigned, because updateDisplay uses them.
        updateDisplay();

        addView(dateButton);
        addView(timeButton);

        TypedArray a = context.obtainStyledAttributes(null, ViewAttrs.DATE_TIME_VIEW, 0, R.style.jaltelix_lib_components_DateTimeView);
        // Goes through the override below, so the styled minimum width applies to the time button
        // only.
        setMinimumWidth(a.getDimensionPixelSize(0, 0));
        a.recycle();

        // Calls the override below, which gives both buttons a white ripple background and leaves
        // the container's own background untouched.
        setBackgroundColor(0xFFFFFFFF);
    }

    public final void updateDisplay() {
        dateButton.setText(dateFormat.format(calendar.getTime()));
        timeButton.setText(timeFormat.format(calendar.getTime()));
    }

    public final void setTime(int hourOfDay, int minute) {
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);
        updateDisplay();
    }

    public final void setTimeAndAdd(int hourOfDay, int minute, int addMinutes) {
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);
        // add rolls over into the next day; for example setTimeAndAdd(23, 30, 45) gives 00:15 on
        // the following date.
        calendar.add(Calendar.MINUTE, addMinutes);
        updateDisplay();
    }

    public long getTimeInMillis() {
        return calendar.getTimeInMillis();
    }

    public void setTimeInMillis(long milliseconds) {
        calendar.setTimeInMillis(milliseconds);
        updateDisplay();
    }

    public CharSequence getDisplayDate() {
        return dateButton.getText();
    }

    public CharSequence getDisplayTime() {
        return timeButton.getText();
    }

    public int getHour() {
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    public int getMinute() {
        return calendar.get(Calendar.MINUTE);
    }
    
    @Override
    public void setBackgroundColor(int color) {
        dateButton.setBackground(RippleBackground.createRipple(color));
        timeButton.setBackground(RippleBackground.createRipple(color));
    }
    
    @Override
    public void setMinimumHeight(int minHeight) {
        dateButton.setMinimumHeight(minHeight);
        timeButton.setMinimumHeight(minHeight);
    }
    
    @Override
    public void setMinimumWidth(int minWidth) {
        // Only the time button gets the minimum width; the date button is sized by
        // setLayoutParams.
        timeButton.setMinimumWidth(minWidth);
    }
    
    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        // When the view matches its parent's width, the date button takes weight 1 and fills the
        // leftover space beside the wrap-content time button.
        boolean matchParentWidth = params.width == ViewGroup.LayoutParams.MATCH_PARENT;
        LinearLayout.LayoutParams lp;

        // The date button has width 0 and weight 1 when this view matches its parent's width, and
        // wraps its text otherwise.
        lp = new LinearLayout.LayoutParams(matchParentWidth ? 0 : LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, matchParentWidth ? 1F : 0F);
        dateButton.setLayoutParams(lp);

        ProxyHolder proxy = ProxyHolder.createWithWidth(LayoutParams.WRAP_CONTENT);
        // The divider padding is reused as the time button's start margin to space it from the
        // date button.
        int paddingStart = getDividerPadding();
        ((LinearLayout.LayoutParams) proxy.target).setMarginStart(paddingStart);
        timeButton.setLayoutParams((LinearLayout.LayoutParams) proxy.target);
    }
    
    public void setFormat24Hour(boolean format24Hours) {
        // Affects only later time dialogs, not the shown time text.
        this.is24Hour = format24Hours;
    }
    
    public void setLocale(Locale locale) {
        dateFormat = DateFormat.getDateInstance(DateFormat.FULL, locale);
    }
    
    public void setOnDateSetListener(DatePickerDialog.OnDateSetListener onDateSetListener) {
        dateSetListener = onDateSetListener;
    }
    
    public void setOnTimeSetListener(TimePickerDialog.OnTimeSetListener onTimeSetListener) {
        timeSetListener = onTimeSetListener;
    }
    
    public void setVisibilityTime(int visibility) {
        timeButton.setVisibility(visibility);
    }

}
