/*
 * Robolectric tests for the task editor, a form reached from the schedule that saves tasks with
 * category 3. They cover a new task's default times and saved row, updating an existing task by
 * `_ID`, and how the end follows a start picked past it. They also check that the date picker gets
 * a width when wrapped and that an empty title blocks saving with a message. The stored rows are
 * read back as strings of the form title|start|end|all-day flag|location, where the flag is 0 or
 * 1, as the expected values show.
 */
package jaltelix.app.tkb.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import jaltelix.app.tkb.R;
import jaltelix.lib.calendar.events.view.EventInputLayout;

import app.picker.DateTimeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.List;

/** Adding a task (category 3) from the schedule, and its required title. */
@RunWith(RobolectricTestRunner.class)
public class TaskInputActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Builds the editor from the intent through create, start and resume.
     */
    private TaskInputActivity open(Intent intent) {
        return Robolectric.buildActivity(TaskInputActivity.class, intent).setup().get();
    }

    /**
     * Depth-first search of the view tree for any `TextView` whose text equals `text` exactly.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void aNewTaskIsSavedWithItsTimes() {
        long time = ScheduleData.at(2, 9, 0);
        TaskInputActivity activity = open(new Intent(app, TaskInputActivity.class).putExtra("KEY.INTENT.CURRENT.TIME", time));
        EventInputLayout input = activity.findViewById(R.id.id_schedule_input);
        // A new task runs one hour from the time it was opened at.
        assertEquals(time, input.getDtStart());
        assertEquals(ScheduleData.at(2, 10, 0), input.getDtEnd());
        // A task has no calendar, so the calendar field is gone from the layout.
        assertEquals(View.GONE, input.calendarView.getVisibility());

        input.titleField.setText("Buy books");
        input.locationField.setText("Book shop");
        // Only the end changes, from the 10:00 default to 11:30; the start keeps the opened time.
        input.repeatView.endPicker.setTimeInMillis(ScheduleData.at(2, 11, 30));
        shadowOf(activity).clickMenuItem(R.id.id_menu_action_save);

        // The flag field is 0 because the task is not all-day, and the location is the last field.
        assertEquals(List.of("Buy books|" + time + "|" + ScheduleData.at(2, 11, 30) + "|0|Book shop"), ScheduleData.tasks(app));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void aTaskWithAnIdIsUpdated() {
        long id = ScheduleData.task(app, "Old", ScheduleData.at(0, 8, 0), ScheduleData.at(0, 9, 0));
        TaskInputActivity activity = open(new Intent(app, TaskInputActivity.class)
                .putExtra("_ID", (int) id).putExtra("TITLE", "Old")
                .putExtra("DT_START", ScheduleData.at(0, 8, 0)).putExtra("DT_END", ScheduleData.at(0, 9, 0)));
        EventInputLayout input = activity.findViewById(R.id.id_schedule_input);
        assertEquals("Old", input.getTitle().toString());
        input.titleField.setText("New");
        // Switching to all-day stores flag 1, while the stored start and end stay 8:00 and 9:00.
        input.setAllDay(true);
        shadowOf(activity).clickMenuItem(R.id.id_menu_action_save);

        // One row, not two, shows the save updated the task with that `_ID`.
        assertEquals(List.of("New|" + ScheduleData.at(0, 8, 0) + "|" + ScheduleData.at(0, 9, 0) + "|1|"), ScheduleData.tasks(app));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aStartPickedPastTheEndMovesTheEnd() {
        TaskInputActivity activity = open(new Intent(app, TaskInputActivity.class)
                .putExtra("KEY.INTENT.CURRENT.TIME", ScheduleData.at(1, 9, 0)));
        EventInputLayout input = activity.findViewById(R.id.id_schedule_input);
        input.repeatView.startPicker.timeButton.performClick();
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // 12:30 lies past the default end of 10:00, so the end must move to 13:30, keeping the
        // one-hour default length.
        dialog.updateTime(12, 30);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The end keeps the default hour after the new start.
        assertEquals(ScheduleData.at(1, 12, 30), input.getDtStart());
        assertEquals(ScheduleData.at(1, 13, 30), input.getDtEnd());

        // So does a start date picked past the end.
        input.repeatView.startPicker.dateButton.performClick();
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(ScheduleData.at(3, 0, 0));
        DatePickerDialog datePicker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The date picker takes year, month and day of local day 3. The time of day, 12:30, is
        // kept, and the end again lands one hour later.
        datePicker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        datePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs any work the date dialog's confirm posted to the main thread before the
        // times are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ScheduleData.at(3, 12, 30), input.getDtStart());
        assertEquals(ScheduleData.at(3, 13, 30), input.getDtEnd());
    }

    @Test
    public void aPickerThatWrapsItsWidthShowsItsDate() {
        TaskInputActivity activity = open(new Intent(app, TaskInputActivity.class)
                .putExtra("KEY.INTENT.CURRENT.TIME", ScheduleData.at(1, 9, 0)));
        DateTimeView picker = ((EventInputLayout) activity.findViewById(R.id.id_schedule_input)).repeatView.startPicker;
        // With wrap-content width measured against a 1000-pixel AT_MOST bound, the date button
        // must still get a positive width.
        picker.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        picker.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST), View.MeasureSpec.UNSPECIFIED);
        assertTrue(picker.dateButton.getMeasuredWidth() > 0);
    }

    @Test
    public void anEmptyTitleIsRequired() {
        TaskInputActivity activity = open(new Intent(app, TaskInputActivity.class)
                .putExtra("KEY.INTENT.CURRENT.TIME", ScheduleData.at(0, 9, 0)));
        shadowOf(activity).clickMenuItem(R.id.id_menu_action_save);

        assertEquals(List.of(), ScheduleData.tasks(app));
        assertFalse(activity.isFinishing());
        // The expected message is the required-field text formatted with the title hint, looked up
        // anywhere in the window.
        String message = activity.getString(R.string.message_required, activity.getString(R.string.hint_title));
        assertTrue(shows(activity.getWindow().getDecorView(), message));
    }
}
