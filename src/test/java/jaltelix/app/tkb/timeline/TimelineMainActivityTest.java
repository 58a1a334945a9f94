/*
 * Robolectric tests of the timeline screen. setUp seeds seven category-2 rows through
 * TimelineRows, one per weekday. It then builds the activity and idles the main looper so the
 * schedule view has bound its day cards. The card, row and titles helpers reach into the view
 * holder at an adapter position, and todayPosition finds today's index in view.days. The tests
 * check each day's subjects and teacher line, the go-to and today menu actions, the start extras
 * for a subject click and a day click, and that only RESULT_OK reloads the cards.
 */
package jaltelix.app.tkb.timeline;

import static jaltelix.app.tkb.timeline.TimelineRows.at;
import static jaltelix.app.tkb.timeline.TimelineRows.weekday;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import jaltelix.app.tkb.R;
import jaltelix.app.tkb.reminder.ReminderInputActivity;
import jaltelix.lib.calendar.events.view.ScheduleAdapterView;
import jaltelix.lib.calendar.events.view.ScheduleView;

import adapter.ScheduleAdapter;
import app.activity.AppSettings;
import app.calendar.events.ScheduleItemView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** The timeline of days with their subjects, its actions and clicks. */
@RunWith(RobolectricTestRunner.class)
public class TimelineMainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private TimelineMainActivity activity;
    private ScheduleView view;

    @Before
    public void setUp() {
        // AppSettings.instance is a static field, so it keeps its value across tests in the same
        // JVM unless it is cleared here before each activity is built.
        AppSettings.instance = null;
        // One subject per weekday, running from two weeks ago for two months, 08:00-09:30.
        for (int day = 0; day < 7; day++) {
            // Fourteen days back has the same weekday as today, so row day falls on the weekday of
            // today+day. For day 0 the span runs from today-14 at 08:00 to today+46 at 09:30,
            // about two months.
            long start = at(day - 14, 8);
            // Only today's weekday gets a teacher, which lets a later test tell the teacher line
            // apart from the description line.
            TimelineRows.insert(app, "Subject " + weekday(start), day == 0 ? "Ms. An" : null,
                    start, at(day + 46, 9) + 30 * 60_000L, weekday(start));
        }
        activity = Robolectric.buildActivity(TimelineMainActivity.class).setup().get();
        view = activity.findViewById(R.id.id_schedule_view);
        // Idling runs work the activity posted during setup, so the view holders exist before the
        // helpers query them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ScheduleAdapterView card(int position) {
        // Casts the holder at the adapter position to DayHolder and takes its card, whose
        // contentLayout holds one ScheduleItemView per subject.
        return ((ScheduleAdapter.DayHolder) view.findViewHolderForAdapterPosition(position)).item;
    }

    private ScheduleItemView row(int position, int index) {
        return (ScheduleItemView) card(position).contentLayout.getChildAt(index);
    }

    private List<String> titles(int position) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < card(position).contentLayout.getChildCount(); i++) {
            titles.add(row(position, i).titleView.getText().toString());
        }
        return titles;
    }

    private int todayPosition() {
        // A day is looked up by its midnight, the value at(0, 0) returns.
        return view.days.indexOfDay(at(0, 0));
    }

    @Test
    public void eachDayShowsTheSubjectsOfItsWeekday() {
        int today = todayPosition();
        assertEquals(today, view.currentPosition);
        for (int day = 0; day < 7; day++) {
            long time = at(day, 0);
            // Card today+day shows the one subject seeded for the weekday of at(day, 0).
            assertEquals(List.of("Subject " + weekday(time)), titles(today + day));
            // Each card carries the midnight of its own day.
            assertEquals(time, (long) card(today + day).getTimeInMillis());
        }
        // Before the subjects' first day the cards are empty.
        assertEquals(List.of(), titles(today - 21));
        // The teacher takes the description line; without one the description shows.
        assertEquals("Ms. An", row(today, 0).descriptionView.getText().toString());
        // Tomorrow's row has a null teacher, so the description line shows the "notes" that
        // TimelineRows.insert always stores.
        assertEquals("notes", row(today + 1, 0).descriptionView.getText().toString());
    }

    @Test
    public void todayAndGoToScrollToTheirDay() {
        // The go-to action opens a DatePickerDialog, which is then fetched as the latest dialog.
        shadowOf(activity).clickMenuItem(R.id.id_menu_action_go_to);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar target = Calendar.getInstance();
        target.add(Calendar.DATE, 100);
        dialog.updateDate(target.get(Calendar.YEAR), target.get(Calendar.MONTH), target.get(Calendar.DAY_OF_MONTH));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the posted scroll and the days added to reach the target finish before the
        // positions are read.
        shadowOf(Looper.getMainLooper()).idle();

        // A hundred days ahead is past the listed days: days are added up to it.
        Calendar shown = Calendar.getInstance();
        shown.setTimeInMillis(view.days.get(view.currentPosition).timeMillis);
        assertEquals(target.get(Calendar.DAY_OF_YEAR), shown.get(Calendar.DAY_OF_YEAR));
        // The list grows to reach the target but holds no more than 100 days.
        assertTrue(view.days.size() <= 100);
        // Its card is at the top, though the cards above it filled in after the scroll.
        assertEquals(view.findViewHolderForAdapterPosition(view.currentPosition).itemView.getTop(), view.getScrollY() + view.getPaddingTop());

        shadowOf(activity).clickMenuItem(R.id.id_menu_action_today);
        // The today action moves the current position back to today's midnight.
        assertEquals(at(0, 0), view.days.get(view.currentPosition).timeMillis);
    }

    @Test
    public void aSubjectOpensItsDetailAndAnOkReloads() {
        int today = todayPosition();
        row(today, 0).performClick();

        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(TimelineDetailActivity.class.getName(), started.intent.getComponent().getClassName());
        int weekday = weekday(at(0, 0));
        assertEquals("Subject " + weekday, started.intent.getStringExtra("TITLE"));
        // DT_START is the row's series start, fourteen days back at 08:00, while
        // KEY.INTENT.CURRENT.TIME is the day that was clicked.
        assertEquals(at(-14, 8), started.intent.getLongExtra("DT_START", 0));
        assertEquals(at(0, 0), started.intent.getLongExtra("KEY.INTENT.CURRENT.TIME", 0));

        // A 13:00-14:00 row on today's weekday is added while the detail screen is open, so only a
        // reload can show it.
        TimelineRows.insert(app, "Added", null, at(0, 13), at(0, 14), weekday);
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        // A cancelled result leaves today's card with its single seeded subject.
        assertEquals(1, titles(today).size());
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        // After RESULT_OK the card lists the seeded 08:00 subject first and then the added one.
        assertEquals(List.of("Subject " + weekday, "Added"), titles(today));
    }

    @Test
    public void aDayOpensTheInputAtItsTimeAndAddReminderTheEditor() {
        // Clicking the card itself, not one of its rows, opens the input screen for that day.
        card(todayPosition() + 2).performClick();
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(TimelineInputActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(at(2, 0), started.getLongExtra("KEY.INTENT.CURRENT.TIME", 0));

        // Unlike the other starts, the reminder editor is started without a result request, so it
        // is read with getNextStartedActivity.
        shadowOf(activity).clickMenuItem(R.id.id_menu_action_add_reminder);
        assertEquals(ReminderInputActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
