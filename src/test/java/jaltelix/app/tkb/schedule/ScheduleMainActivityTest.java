/*
 * Robolectric tests for the schedule's main screen, which lists each day's calendar events and
 * tasks as day cards, has a list of calendars to tick, and opens detail and editor screens for
 * results. `setUp` moves the default zone east of UTC, creates two calendars with events on days
 * −1, 0 and 1, an all-day event and a task, then builds the activity and idles the main looper so
 * the loaded data is bound. The helpers map a day offset to its adapter position, card, rows and
 * titles, and search view trees for calendar rows by label. `addEvent` and `save` play the user's
 * part: they pick "add event" from a day's menu, fill in the editor, save, and pass the result
 * back so the list reloads.
 */
package jaltelix.app.tkb.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import jaltelix.app.tkb.R;
import jaltelix.lib.calendar.events.view.EventInputLayout;
import jaltelix.lib.calendar.events.view.ScheduleAdapterView;
import jaltelix.lib.calendar.events.view.ScheduleView;

import adapter.ScheduleAdapter;
import app.activity.AppSettings;
import app.calendar.events.CheckableItemView;
import app.calendar.events.ScheduleItemView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

/** The day's calendar events, the calendars to show, an event's detail, adding events and tasks. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleMainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The JVM-wide default zone is saved here so `tearDown` can restore it and other test classes
     * don't run in the zone set below.
     */
    private final TimeZone zone = TimeZone.getDefault();
    private ScheduleMainActivity activity;
    private ScheduleView view;
    /**
     * Ids of the two calendars, used to insert events and to read their visible flag.
     */
    private long family;
    private long work;

    @Before
    public void setUp() {
        // East of UTC, where a day window read as UTC would move early events to the day before.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Ho_Chi_Minh"));
        AppSettings.instance = null;
        ScheduleData.provider(app);
        family = ScheduleData.calendar(app, "me@home", "Family", 0xFF43A047);
        work = ScheduleData.calendar(app, "me@work", "Work", 0xFFE53935);
        ScheduleData.event(app, work, "Meeting", ScheduleData.at(0, 14, 0), ScheduleData.at(0, 15, 0));
        ScheduleData.event(app, family, "Breakfast", ScheduleData.at(0, 6, 0), ScheduleData.at(0, 7, 0));
        ScheduleData.allDay(app, family, "Holiday", 0);
        ScheduleData.event(app, family, "Late show", ScheduleData.at(-1, 23, 0), ScheduleData.at(-1, 23, 30));
        ScheduleData.event(app, work, "Review", ScheduleData.at(1, 9, 0), ScheduleData.at(1, 10, 0));
        ScheduleData.task(app, "Buy books", ScheduleData.at(0, 10, 0), ScheduleData.at(0, 11, 0));
        activity = Robolectric.buildActivity(ScheduleMainActivity.class).setup().get();
        view = activity.findViewById(R.id.id_schedule_view);
        // Idling the main looper lets work posted during setup finish before any test reads the
        // cards.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
    }

    /**
     * Maps a day offset to its adapter position through the local midnight of that day; for
     * example, position(0) is today's card.
     */
    private int position(int days) {
        return view.days.indexOfDay(ScheduleData.at(days, 0, 0));
    }

    /**
     * Works only for a day whose holder is bound at the moment; an unbound position gives null,
     * and reading `.item` then throws.
     */
    private ScheduleAdapterView card(int days) {
        return ((ScheduleAdapter.DayHolder) view.findViewHolderForAdapterPosition(position(days))).item;
    }

    /**
     * The row at `index` in the card's content layout, in display order.
     */
    private ScheduleItemView row(int days, int index) {
        return (ScheduleItemView) card(days).contentLayout.getChildAt(index);
    }

    /**
     * Titles in child order, so tests can assert sort order as well as content.
     */
    private List<String> titles(int days) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < card(days).contentLayout.getChildCount(); i++) {
            titles.add(row(days, i).titleView.getText().toString());
        }
        return titles;
    }

    private CheckableItemView calendarRow(String label) {
        return find(activity.calendarsView, label);
    }

    /**
     * Depth-first search that returns the first `CheckableItemView` whose label text equals
     * `label`. It walks children only of a `ViewGroup` and returns null when nothing matches.
     */
    private static CheckableItemView find(View view, String label) {
        if (view instanceof CheckableItemView && label.equals(((CheckableItemView) view).label.getText().toString())) {
            return (CheckableItemView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            CheckableItemView row = find(((ViewGroup) view).getChildAt(i), label);
            if (row != null) {
                return row;
            }
        }
        return null;
    }

    @Test
    public void eachDayShowsItsEventsInOrderWithAllDayFirst() {
        // The screen opens positioned on today's card.
        assertEquals(position(0), view.currentPosition);
        // Expected order: the all-day "Holiday" first, then the timed items by start: Breakfast at
        // 6, the task at 10, Meeting at 14. The task is mixed in among the calendar events.
        assertEquals(List.of("Holiday", "Breakfast", "Buy books", "Meeting"), titles(0));
        // The all-day event shows no time; timed ones show their start.
        assertEquals(View.GONE, row(0, 0).timeView.getVisibility());
        assertEquals(View.VISIBLE, row(0, 1).timeView.getVisibility());
        // Only the leading "6" is checked, so the assertion holds in both 12- and 24-hour formats.
        assertTrue(row(0, 1).timeView.getText().toString().startsWith("6"));
        assertEquals("Room of Breakfast", row(0, 1).locationView.getText().toString());
        // "Late show" runs 23:00–23:30 local time on day −1. In UTC+7 a day window read as UTC
        // would shift it, so this checks it stays on its own day.
        assertEquals(List.of("Late show"), titles(-1));
        assertEquals(List.of("Review"), titles(1));
        // A day with no items still shows an empty card.
        assertEquals(List.of(), titles(2));
    }

    @Test
    public void unCheckingACalendarHidesItsEvents() {
        // The list's first child carries the "me@home" label given with the Family calendar.
        assertEquals("me@home", ((CheckableItemView) activity.calendarsView.getChildAt(0)).label.getText().toString());
        assertTrue(calendarRow("Family").isChecked());
        assertTrue(calendarRow("Work").isChecked());

        // Unchecking "Work" must write visible 0 for that calendar and drop its events from every
        // day, here Meeting on day 0 and Review on day 1. Family is left at 1.
        calendarRow("Work").checkBox.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ScheduleData.visible(app, work));
        assertEquals(1, ScheduleData.visible(app, family));
        assertEquals(List.of("Holiday", "Breakfast", "Buy books"), titles(0));
        assertEquals(List.of(), titles(1));

        // Checking it again restores the flag and the events.
        calendarRow("Work").checkBox.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ScheduleData.visible(app, work));
        assertEquals(List.of("Holiday", "Breakfast", "Buy books", "Meeting"), titles(0));
    }

    @Test
    public void anEventOpensItsDetailAndAnOkReloads() {
        // Row 1 of today is Breakfast, since row 0 is the all-day Holiday.
        row(0, 1).performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ScheduleDetailActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals("Breakfast", started.intent.getStringExtra("title"));
        assertEquals(ScheduleData.at(0, 6, 0), started.intent.getLongExtra("dtstart", 0));
        assertEquals(ScheduleData.at(0, 7, 0), started.intent.getLongExtra("dtend", 0));
        assertFalse(started.intent.getBooleanExtra("allDay", true));
        // The detail receives today's midnight as its current time.
        assertEquals(ScheduleData.at(0, 0, 0), started.intent.getLongExtra("KEY.INTENT.CURRENT.TIME", 0));

        // A task opens with the app's own keys.
        row(0, 2).performClick();
        Intent task = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(3, task.getIntExtra("CATEGORIES_ID", 0));
        assertEquals("Buy books", task.getStringExtra("TITLE"));

        // Lunch is inserted behind the screen's back. A cancelled result must leave 4 titles,
        // meaning no reload. An OK result reloads and places Lunch by start time, between the task
        // at 10 and Meeting at 14.
        ScheduleData.event(app, family, "Lunch", ScheduleData.at(0, 12, 0), ScheduleData.at(0, 13, 0));
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, titles(0).size());
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("Holiday", "Breakfast", "Buy books", "Lunch", "Meeting"), titles(0));
    }

    /**
     * Opens the option popup in the card header for that day, fires its add-event item directly
     * through the popup's listener, and returns the intent that was started for a result.
     */
    private Intent addEvent(int days) {
        card(days).headerBar.optionButton.performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener()
                .onMenuItemClick(popup.getMenu().findItem(R.id.id_menu_action_add_event));
        return shadowOf(activity).getNextStartedActivityForResult().intent;
    }

    /** Runs the started editor as a user would, saves, and hands its result back to the schedule. */
    private void save(Intent started, Class<? extends Activity> type, String title, int hour, String calendar) {
        Activity editor = Robolectric.buildActivity(type, started).setup().get();
        EventInputLayout input = editor.findViewById(R.id.id_schedule_input);
        input.titleField.setText(title);
        // The start is moved from the editor's default by `hour` hours. The end is then moved from
        // whatever end the editor holds after that step.
        input.repeatView.startPicker.setTimeInMillis(input.getDtStart() + hour * 3600000L);
        input.repeatView.endPicker.setTimeInMillis(input.getDtEnd() + hour * 3600000L);
        // With a null calendar the editor's own choice stays. Otherwise the calendar chooser
        // dialog is opened, the row with that label is clicked, and the field must show it.
        if (calendar != null) {
            input.calendarView.performClick();
            find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), calendar).performClick();
            assertEquals(calendar, input.calendarView.getText().toString());
        }
        shadowOf(editor).clickMenuItem(R.id.id_menu_action_save);
        // The editor's result code goes back to the main screen, and idling lets the reload it
        // triggers finish.
        shadowOf(activity).receiveResult(started, shadowOf(editor).getResultCode(), null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eventsAddedFromADayShowOnItInTheCalendarsChosen() {
        Intent started = addEvent(2);
        assertEquals(ScheduleInputActivity.class.getName(), started.getComponent().getClassName());
        // A day's add-event opens the event editor at that day's local midnight.
        assertEquals(ScheduleData.at(2, 0, 0), started.getLongExtra("KEY.INTENT.CURRENT.TIME", 0));
        // The first calendar is chosen unless the user picks another.
        save(started, ScheduleInputActivity.class, "Dentist", 9, null);
        save(addEvent(2), ScheduleInputActivity.class, "Standup", 10, "Work");
        assertEquals(List.of("Dentist", "Standup"), titles(2));

        // Unchecking Work hides only Standup. That shows Dentist, saved with no calendar picked,
        // went into Family, the first calendar.
        calendarRow("Work").checkBox.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("Dentist"), titles(2));
    }

    @Test
    public void withoutCalendarPermissionsOrACalendarAppAddEventAddsATask() {
        // With calendar permissions denied, and `checkActivities(true)` making a start of an
        // unresolvable intent fail, add-event must route to the task editor instead.
        shadowOf(app).denyPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        shadowOf(app).checkActivities(true);
        Intent started = addEvent(2);
        assertEquals(TaskInputActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(ScheduleData.at(2, 0, 0), started.getLongExtra("KEY.INTENT.CURRENT.TIME", 0));

        save(started, TaskInputActivity.class, "Homework", 8, null);
        // The saved task shows on day 2 like an event.
        assertEquals(List.of("Homework"), titles(2));
    }
}
