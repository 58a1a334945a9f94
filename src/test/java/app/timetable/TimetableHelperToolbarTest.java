/*
 * Drives two activities under Robolectric and checks that the shared app_toolbar acts as each
 * screen's action bar. The toolbar carries the activity title and the screen's options-menu items,
 * and its buttons route back to the activity. The first test uses the week screen's menu and the
 * second the editor's up button. Each test builds its own activity and drains the main looper
 * before it touches any view.
 */
package app.timetable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.widget.Toolbar;

import jaltelix.app.tkb.R;
import jaltelix.app.tkb.TkbTimetableMainActivity;
import jaltelix.app.tkb.reminder.ReminderInputActivity;
import jaltelix.app.tkb.v2.TkbTimetableEditActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The toolbar role (kind 24): app_toolbar is the action bar, with the screen's menu and an up button. */
@RunWith(RobolectricTestRunner.class)
public class TimetableHelperToolbarTest {

    @Test
    public void setupToolbar_toolbarShowsTheOptionsMenuAndRoutesClicks() {
        Application app = RuntimeEnvironment.getApplication();
        // The permission is granted before the activity is built, so the week screen is created as
        // on a device where notifications were already allowed.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        TkbTimetableMainActivity activity = Robolectric.buildActivity(TkbTimetableMainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        Toolbar toolbar = activity.findViewById(R.id.app_toolbar);
        assertEquals(activity.getTitle(), toolbar.getTitle());
        assertNotNull(toolbar.findViewById(R.id.id_menu_action_refresh));
        // Menu items inflated into the toolbar are child views carrying their item ids, so a click
        // on the view acts as a user's tap on the item.
        toolbar.findViewById(R.id.id_menu_action_add_reminder).performClick();

        // getNextStartedActivity gives the intent the click started, here the one for the reminder
        // input screen.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReminderInputActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void setupNavigation_upButtonGoesBack() {
        // The editor gets the current time under KEY.IT.CURRENT.TIME, the same extra the week
        // screen passes when it opens the editor.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TkbTimetableEditActivity.class)
                .putExtra("KEY.IT.CURRENT.TIME", System.currentTimeMillis());
        TkbTimetableEditActivity activity = Robolectric.buildActivity(TkbTimetableEditActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        Toolbar toolbar = activity.findViewById(R.id.app_toolbar);
        assertNotNull(toolbar.getNavigationIcon());
        assertNotNull(toolbar.findViewById(R.id.id_menu_action_save));
        // The navigation view is the up button, and clicking it must finish the editor.
        toolbar.getNavigationView().performClick();

        assertTrue(activity.isFinishing());
    }
}
