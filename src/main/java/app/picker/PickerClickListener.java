/*
 * Opens a date or time picker dialog for a DateTimeView, seeded from the view's calendar, with the
 * chosen result delivered through an adapter bound to the same view.
 */
package app.picker;

import adapters.DateSetAdapter;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.view.View;

import app.calendar.events.TimeSetAdapter;

import java.util.Calendar;

public final class PickerClickListener implements View.OnClickListener {

    public final int mode;

    public final DateTimeView picker;

    public PickerClickListener(DateTimeView picker, int mode) {
        // 0 - date picker; otherwise - time picker
        this.mode = mode;
        this.picker = picker;
    }

    @Override
    public final void onClick(View v) {
        Calendar c = picker.calendar;
        // Mode 0 opens the date picker; any other mode opens the time picker.
        if (mode == 0) {
            int year = c.get(Calendar.YEAR);
            // Calendar.MONTH is zero-based, which is the same convention DatePickerDialog uses for
            // its month argument.
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);

            DatePickerDialog datePicker = new DatePickerDialog(picker.getContext(), new DateSetAdapter(1, picker), year, month, day);
            datePicker.show();

        } else {
            int hour = c.get(Calendar.HOUR_OF_DAY);
            int minute = c.get(Calendar.MINUTE);

            // The view's is24Hour flag picks the dialog's clock style.
            TimePickerDialog timePicker = new TimePickerDialog(picker.getContext(), new TimeSetAdapter(picker, 4), hour, minute, picker.is24Hour);
            timePicker.show();
        }
    }
}
