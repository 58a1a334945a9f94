package adapters;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import app.picker.DateTimeView;

/**
 * Kind 1: applies the picked date to a DateTimeView, keeping its time, then tells the view's own
 * date listener.
 */
public final class DateSetAdapter implements DatePickerDialog.OnDateSetListener {
    public final int kind;
    public final Object target;

    public DateSetAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        DateTimeView picker = (DateTimeView) target;
        picker.calendar.set(year, month, dayOfMonth);
        picker.updateDisplay();
        if (picker.dateSetListener != null) {
            picker.dateSetListener.onDateSet(view, year, month, dayOfMonth);
        }
    }
}
