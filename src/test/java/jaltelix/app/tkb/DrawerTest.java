/*
 * Checks the week screen's navigation drawer through its toolbar button and its items. Before each
 * test, freshProcess clears the AppSettings snapshot and writes the drawer header values into the
 * preference store the app reads. Each test then builds a fresh week activity through week(). Item
 * clicks are judged by the intent the activity started and by whether it finishes, so each check
 * needs an activity of its own.
 */
package jaltelix.app.tkb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.Gravity;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.activity.AppSettings;
import drawer.DrawerPanel;
import jaltelix.app.tkb.reminder.ReminderMainActivity;
import jaltelix.app.tkb.schedule.ScheduleMainActivity;

/** The toolbar button opens and closes the drawer; each item starts its main screen. */
@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

    @Before
    public void freshProcess() {
        // AppSettings.instance is static, so without this it would carry an earlier test's
        // settings into this one.
        AppSettings.instance = null;
        // commit writes synchronously, so the header values are stored before any activity is
        // created.
        Prefs.edit().putString("KEY.HEADER.NAME", "Lan").putString("KEY.HEADER.DESCRIPTION", "Class 10A").commit();
    }

    private static TkbTimetableMainActivity week() {
        return Robolectric.buildActivity(TkbTimetableMainActivity.class).setup().get();
    }

    @Test
    public void theToolbarButtonOpensAndClosesTheDrawer() {
        TkbTimetableMainActivity week = week();
        Toolbar toolbar = week.findViewById(R.id.app_toolbar);
        // findDrawer(Gravity.START) gives the panel that slides in from the leading edge, and
        // DrawerPanel.isDrawerOpen reads its state.
        View drawer = week.drawerLayout.findDrawer(Gravity.START);
        assertFalse(DrawerPanel.isDrawerOpen(drawer));
        // The navigation button's content description names the action it will take next: the open
        // string while the drawer is closed, the close string while it is open.
        assertEquals(week.getString(R.string.app_nav_drawer_open), toolbar.getNavigationContentDescription());

        toolbar.getNavigationView().performClick();
        assertTrue(DrawerPanel.isDrawerOpen(drawer));
        assertEquals(View.VISIBLE, drawer.getVisibility());
        assertEquals(week.getString(R.string.app_nav_drawer_close), toolbar.getNavigationContentDescription());
        assertEquals("Lan", ((TextView) week.findViewById(R.id.id_drawer_header_name)).getText().toString());
        assertEquals("Class 10A", ((TextView) week.findViewById(R.id.id_drawer_header_description)).getText().toString());
        // Only the current screen's item, the timetable week, is checked.
        assertTrue(((CheckedTextView) week.findViewById(R.id.id_menu_main_tkb)).isChecked());
        assertFalse(((CheckedTextView) week.findViewById(R.id.id_menu_main_settings)).isChecked());

        toolbar.getNavigationView().performClick();
        assertFalse(DrawerPanel.isDrawerOpen(drawer));
    }

    private static void assertItemStarts(int itemId, Class<?> screen) {
        // A new week activity on each call keeps getNextStartedActivity from returning an intent
        // left by an earlier item click.
        TkbTimetableMainActivity week = week();
        week.findViewById(itemId).performClick();
        assertEquals(screen.getName(), shadowOf(week).getNextStartedActivity().getComponent().getClassName());
        // Leaving through the drawer finishes the week, unlike the current screen's own item
        // checked below.
        assertTrue(week.isFinishing());
    }

    @Test
    public void eachItemStartsItsScreen() {
        assertItemStarts(R.id.id_menu_main_reminder, ReminderMainActivity.class);
        assertItemStarts(R.id.id_menu_main_schedule, ScheduleMainActivity.class);
        assertItemStarts(R.id.id_menu_main_settings, SettingsActivity.class);

        // The current screen's own item only closes the drawer.
        TkbTimetableMainActivity week = week();
        week.drawerLayout.openDrawer();
        week.findViewById(R.id.id_menu_main_tkb).performClick();
        assertFalse(DrawerPanel.isDrawerOpen(week.drawerLayout.findDrawer(Gravity.START)));
        assertFalse(week.isFinishing());
    }

    @Test
    public void theTimetableItemOpensTheTimelineWhenTheLayoutIsNotCompact() {
        // Layout "2" is not the compact layout, so the timetable item leads to the timeline screen
        // instead of the week.
        Prefs.edit().putString("KEY.TKB.LAYOUT", "2").commit();
        ReminderMainActivity reminders = Robolectric.buildActivity(ReminderMainActivity.class).setup().get();
        reminders.findViewById(R.id.id_menu_main_tkb).performClick();
        assertEquals("jaltelix.app.tkb.timeline.TimelineMainActivity",
                shadowOf(reminders).getNextStartedActivity().getComponent().getClassName());
    }
}
