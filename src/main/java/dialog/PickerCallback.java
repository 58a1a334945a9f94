package dialog;

import android.content.DialogInterface;

import ui.timetable.TimePairPicker;
import ui.timetable.TimeRangePicker;

/**
 * OK of a picker dialog. Kind 1 (the only one made) stores the time range picked in a
 * TimePairPicker into its TimeRangePicker cell.
 */
public final class PickerCallback implements DialogInterface.OnClickListener {
    public final Object target;
    public final Object picker;
    public final int kind;

    public PickerCallback(Object target, Object picker, int kind) {
        this.target = target;
        this.picker = picker;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        TimeRangePicker.onPicked((TimeRangePicker) target, (TimePairPicker) picker, dialog);
    }
}
