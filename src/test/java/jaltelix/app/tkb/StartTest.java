/*
 * Checks the launch path from the splash to the week screen, and how the week lays out its seven
 * day cards and their rows. The splash test advances the main looper by hand, so nothing starts
 * until 200 ms have passed. The other tests write rows or preferences first and then build the
 * screen, which reads them when it is created. The WeekRows helpers give the week's Monday,
 * today's index, the cards and their rows.
 */
package jaltelix.app.tkb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import app.activity.AppSettings;
import jaltelix.app.tkb.v2.view.TimetableAdapterView;

/** The splash opens the week, which shows this week's seven days with their rows. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void freshProcess() {
        AppSettings.instance = null;
    }

    @Test
    public void splashOpensTheWeekWithTodaySelected() {
        ActivityController<MainActivity> splash = Robolectric.buildActivity(MainActivity.class).setup();
        // Right after setup the splash has not started anything yet.
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(TkbTimetableMainActivity.class.getName(), next.getComponent().getClassName());
        // Pausing the splash after it started the week shows that it has already finished itself.
        splash.pause();
        assertTrue(splash.get().isFinishing());

        // The week is built from the intent the splash sent, as the system would build it.
        TkbTimetableMainActivity week = Robolectric.buildActivity(TkbTimetableMainActivity.class, next).setup().get();
        RecyclerView list = week.findViewById(R.id.id_recycler_view);
        assertEquals(7, list.getChildCount());
        long monday = WeekRows.monday();
        int today = WeekRows.todayIndex();
        for (int i = 0; i < 7; i++) {
            TimetableAdapterView card = WeekRows.card(week, i);
            // Card i begins i days after Monday, so card 2 (Wednesday) is at monday + 2 ×
            // 86,400,000 ms.
            assertEquals(monday + i * 86400000L, (long) card.getTimeInMillis());
            // Only today's card is selected and shows its today chip; every other card's chip is
            // GONE.
            assertEquals(i == today, card.isSelected());
            assertEquals(i == today ? View.VISIBLE : View.GONE, card.todayChip.getVisibility());
        }
    }

    @Test
    public void timelineLayoutOpensTheTimeline() {
        Prefs.edit().putString("KEY.TKB.LAYOUT", "2").commit();
        ActivityController<MainActivity> splash = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals("jaltelix.app.tkb.timeline.TimelineMainActivity",
                shadowOf(splash.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rowsShowOnTheirDayAndSlot() {
        // Wednesday: AM period 2 and PM period 4; Sunday: AM period 1.
        WeekRows.put(4, "AM", 2, "Math", null, null);
        WeekRows.put(4, "PM", 4, "Physics", null, null);
        WeekRows.put(1, "AM", 1, "Choir", null, null);

        TkbTimetableMainActivity week = Robolectric.buildActivity(TkbTimetableMainActivity.class).setup().get();
        // Days given to put count from Sunday as 1, while cards count from Monday as 0, so day 4
        // lands on card 2 and day 1 on card 6.
        TimetableAdapterView wednesday = WeekRows.card(week, 2);
        // An AM entry shows in the left view and a PM entry in the right view of the row for its
        // period.
        assertEquals("Math", WeekRows.row(wednesday, 2).leftView.getText().toString());
        assertEquals("Physics", WeekRows.row(wednesday, 4).rightView.getText().toString());
        assertEquals("", WeekRows.row(wednesday, 1).leftView.getText().toString());
        assertEquals("Choir", WeekRows.row(WeekRows.card(week, 6), 1).leftView.getText().toString());
        // The Wednesday entry must not appear on card 1, the neighbouring Tuesday.
        assertFalse("Math".contentEquals(WeekRows.row(WeekRows.card(week, 1), 2).leftView.getText()));
    }
}
