/*
 * Exercises the week screen's actions: the refresh menu item, a day card's Edit entry, and the
 * handling of the result that comes back. Each test builds the week after freshProcess has cleared
 * the AppSettings snapshot. It then writes rows with WeekRows.put and checks whether the screen
 * shows them, which tells whether the week reloaded or not.
 */
package jaltelix.app.tkb;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.PopupMenu;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

import app.activity.AppSettings;
import jaltelix.app.tkb.v2.TkbTimetableEditActivity;
import jaltelix.app.tkb.v2.view.TimetableAdapterView;

/** From the week screen: refresh, a day card's Edit, and the reload on an OK result. */
@RunWith(RobolectricTestRunner.class)
public class WeekActionsTest {

    @Before
    public void freshProcess() {
        AppSettings.instance = null;
    }

    @Test
    public void refreshRereadsTheSettingsAndReloads() {
        TkbTimetableMainActivity week = Robolectric.buildActivity(TkbTimetableMainActivity.class).setup().get();
        TimetableAdapterView monday = WeekRows.card(week, 0);
        // Row 0 is the card's heading row, and with the default display its right view reads
        // "Afternoon".
        assertEquals("Afternoon", WeekRows.row(monday, 0).rightView.getText().toString());

        // Morning only (as the settings screen stores it; its back re-creates the snapshot), and a new row.
        Prefs.edit().putString("KEY.TKB.TYPE.DISPLAY", "1").commit();
        AppSettings.instance = null;
        // Rebuilding the snapshot from the store gives the screen the new display type before
        // refresh.
        AppSettings.initialize(week);
        // Day 2 is Monday, so this row can only appear on card 0 at period 3 if refresh reads the
        // rows again.
        WeekRows.put(2, "AM", 3, "Chemistry", null, null);
        shadowOf(week).clickMenuItem(R.id.id_menu_action_refresh);

        monday = WeekRows.card(week, 0);
        // With morning-only display the heading row reads "Morning" on the left and "Time" on the
        // right.
        assertEquals("Morning", WeekRows.row(monday, 0).leftView.getText().toString());
        assertEquals("Time", WeekRows.row(monday, 0).rightView.getText().toString());
        assertEquals("Chemistry", WeekRows.row(monday, 3).leftView.getText().toString());
    }

    @Test
    public void editOpensTheDayEditorAndAnOkResultReloads() {
        TkbTimetableMainActivity week = Robolectric.buildActivity(TkbTimetableMainActivity.class).setup().get();
        TimetableAdapterView wednesday = WeekRows.card(week, 2);
        wednesday.headerBar.optionButton.performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // The popup's click listener is called directly with the Edit item, just as a tap on it
        // would call it.
        shadowOf(popup).getOnMenuItemClickListener()
                .onMenuItemClick(popup.getMenu().findItem(R.id.id_menu_action_edit));

        Intent started = shadowOf(week).getNextStartedActivity();
        assertEquals(TkbTimetableEditActivity.class.getName(), started.getComponent().getClassName());
        // The editor receives the card's day: card 2 is Wednesday, at monday + 2 × 86,400,000 ms.
        assertEquals(WeekRows.monday() + 2 * 86400000L, started.getLongExtra("KEY.IT.CURRENT.TIME", 0));

        // The editor saved a row and returned OK: the week reads the day again.
        WeekRows.put(4, "PM", 1, "History", null, null);
        // RESULT_OK for the started intent makes the week read the rows again. The History row,
        // written after the screen was built, then shows on card 2 in the right view of row 1.
        shadowOf(week).receiveResult(started, Activity.RESULT_OK, null);
        assertEquals("History", WeekRows.row(WeekRows.card(week, 2), 1).rightView.getText().toString());
    }

    @Test
    public void aCancelledEditorLeavesTheWeek() {
        TkbTimetableMainActivity week = Robolectric.buildActivity(TkbTimetableMainActivity.class).setup().get();
        WeekRows.card(week, 1).headerBar.optionButton.performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener()
                .onMenuItemClick(popup.getMenu().findItem(R.id.id_menu_action_edit));
        Intent started = shadowOf(week).getNextStartedActivity();

        // Day 3 is Tuesday, card 1, and this row would only show if the week reloaded.
        WeekRows.put(3, "AM", 1, "Art", null, null);
        shadowOf(week).receiveResult(started, Activity.RESULT_CANCELED, null);
        // An empty left view at period 1 shows that RESULT_CANCELED left the week as it was.
        assertEquals("", WeekRows.row(WeekRows.card(week, 1), 1).leftView.getText().toString());
    }
}
