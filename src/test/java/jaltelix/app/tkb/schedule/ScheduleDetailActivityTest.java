/*
 * Robolectric tests that open the schedule detail screen from an intent holding one event's extras
 * and check what its detail view shows for a timed and an all-day event. They also drive the edit
 * menu through the event editor and then the task editor, checking the rows left in storage. The
 * helper `event` builds the extras and `show` builds the activity and returns its detail view. The
 * edit test runs each editor from the intent the detail started, then hands the editor's result
 * code back to the detail.
 */
package jaltelix.app.tkb.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.text.format.DateUtils;

import jaltelix.app.tkb.R;
import jaltelix.lib.calendar.events.view.EventDetailView;
import jaltelix.lib.calendar.events.view.EventInputLayout;

import app.activity.AppSettings;
import calendar.RecurrenceRule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/** One event's detail, timed or all-day, as the schedule opens it, and its edit. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleDetailActivityTest {

    /**
     * Builds the activity through create, start and resume, then returns the view with id
     * `id_event_detail`.
     */
    private EventDetailView show(Intent intent) {
        // The static instance is cleared before the activity is built, so a settings instance left
        // behind by another test is not reused.
        AppSettings.instance = null;
        ScheduleDetailActivity activity = Robolectric.buildActivity(ScheduleDetailActivity.class, intent).setup().get();
        return activity.findViewById(R.id.id_event_detail);
    }

    /**
     * Fixes id 7, location "Hall" and description "Bring notes". It sets the current time to
     * midnight of day offset 0. A caller can replace any of these, because a later `putExtra` with
     * the same key overwrites the earlier value.
     */
    private static Intent event(String title, long start, long end, boolean allDay) {
        return new Intent(RuntimeEnvironment.getApplication(), ScheduleDetailActivity.class)
                .putExtra("event_id", 7L)
                .putExtra("title", title)
                .putExtra("eventLocation", "Hall")
                .putExtra("description", "Bring notes")
                .putExtra("dtstart", start)
                .putExtra("dtend", end)
                .putExtra("allDay", allDay)
                .putExtra("KEY.INTENT.CURRENT.TIME", ScheduleData.at(0, 0, 0));
    }

    @Test
    public void aTimedEventShowsItsRange() {
        long start = ScheduleData.at(0, 9, 0);
        long end = ScheduleData.at(0, 10, 30);
        EventDetailView view = show(event("Exam", start, end, false));
        assertEquals("Exam", view.titleView.getText().toString());
        assertEquals("Hall", view.locationView.getText().toString());
        assertEquals("Bring notes", view.descriptionView.getText().toString());
        // The expected text comes from the same `DateUtils` call with the same flags, so the
        // assertion holds in any locale or time format.
        assertEquals(DateUtils.formatDateRange(view.getContext(), start, end, 23), view.timeView.getText().toString());
    }

    @Test
    public void anAllDayEventShowsTheDateAndAllDay() {
        // The all-day bounds are UTC dates, yet the expected text is local midnight of day 0 in
        // FULL style followed by the all-day label in brackets, so the shown day must match the
        // local day.
        EventDetailView view = show(event("Holiday", ScheduleData.utcDate(0), ScheduleData.utcDate(1), true));
        String date = DateFormat.getDateInstance(DateFormat.FULL).format(new Date(ScheduleData.at(0, 0, 0)));
        String allDay = view.getContext().getString(R.string.schedule_allday);
        assertEquals(date + " (" + allDay + ")", view.timeView.getText().toString());
    }

    @Test
    public void editOpensTheItemsEditorAndItsOkClosesTheDetail() {
        Application app = RuntimeEnvironment.getApplication();
        ScheduleData.provider(app);
        // Two calendars are created, and the event goes into the second one ("Work"), so the
        // editor showing "Work" proves it took the event's own calendar rather than the first.
        ScheduleData.calendar(app, "me@home", "Family", 0xFF43A047);
        long work = ScheduleData.calendar(app, "me@work", "Work", 0xFFE53935);
        long start = ScheduleData.at(1, 9, 0);
        long id = ScheduleData.event(app, work, "Exam", start, ScheduleData.at(1, 10, 0));
        // The stored event's real id replaces the fixed 7 from `event`, so the editor loads that
        // row.
        Intent detail = event("Exam", start, ScheduleData.at(1, 10, 0), false).putExtra("event_id", id);
        ScheduleDetailActivity activity = Robolectric.buildActivity(ScheduleDetailActivity.class, detail).setup().get();
        shadowOf(activity).clickMenuItem(R.id.id_menu_action_edit);
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        ScheduleInputActivity editor = Robolectric.buildActivity(ScheduleInputActivity.class, started).setup().get();
        EventInputLayout input = editor.findViewById(R.id.id_schedule_input);
        // The event loads into the editor with its own calendar.
        assertEquals("Exam", input.getTitle().toString());
        assertEquals(start, input.getDtStart());
        assertEquals("Work", input.calendarView.getText().toString());

        // With an empty title, save leaves the editor open.
        input.titleField.setText("");
        shadowOf(editor).clickMenuItem(R.id.id_menu_action_save);
        assertFalse(editor.isFinishing());

        input.titleField.setText("Final exam");
        // Repeat choice 2 is expected to store a weekly rule on the start's weekday.
        input.repeatView.setSelectedIndex(2);
        shadowOf(editor).clickMenuItem(R.id.id_menu_action_save);
        // `Calendar` uses the default zone, and `dayCodes` is indexed by `DAY_OF_WEEK` (1 for
        // Sunday to 7 for Saturday), so the expected BYDAY code matches the event's local weekday.
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(start);
        assertEquals(List.of("Final exam|" + work + "|" + start + "|null|FREQ=WEEKLY;INTERVAL=1;BYDAY="
                + RecurrenceRule.dayCodes[day.get(Calendar.DAY_OF_WEEK)]), ScheduleData.events(app));
        // The editor's result code goes back to the detail, which must then finish with RESULT_OK.
        shadowOf(activity).receiveResult(started, shadowOf(editor).getResultCode(), null);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

        // A task opens the task editor with the detail's extras and is updated by its _ID.
        long task = ScheduleData.task(app, "Buy books", start, ScheduleData.at(1, 10, 0));
        // Task extras use the upper-case keys, and `_ID` is passed as an int.
        activity = Robolectric.buildActivity(ScheduleDetailActivity.class, new Intent(app, ScheduleDetailActivity.class)
                .putExtra("_ID", (int) task).putExtra("TITLE", "Buy books").putExtra("CATEGORIES_ID", 3)
                .putExtra("DT_START", start).putExtra("DT_END", ScheduleData.at(1, 10, 0))).setup().get();
        shadowOf(activity).clickMenuItem(R.id.id_menu_action_edit);
        started = shadowOf(activity).getNextStartedActivityForResult().intent;
        TaskInputActivity taskEditor = Robolectric.buildActivity(TaskInputActivity.class, started).setup().get();
        taskEditor.inputLayout.titleField.setText("Buy pens");
        shadowOf(taskEditor).clickMenuItem(R.id.id_menu_action_save);
        // Exactly one row, holding the new title and the original times, shows the save updated
        // the task by its `_ID` instead of adding a second one.
        assertEquals(List.of("Buy pens|" + start + "|" + ScheduleData.at(1, 10, 0) + "|0|"), ScheduleData.tasks(app));
    }
}
