/*
 * Robolectric tests of ReminderInputActivity. Each test builds the activity, fills or changes its
 * inputView fields and picks a menu item through the shadow. It then checks the reminder rows via
 * ReminderRows and the alarms via the shadow AlarmManager. An intent carrying RID and the other
 * columns opens an existing reminder for editing; one without them starts a new reminder. Deleting
 * goes through a confirm dialog, and its positive button must be clicked and the main looper idled
 * before the row and alarm are gone.
 */
package jaltelix.app.tkb.reminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import jaltelix.app.tkb.R;
import jaltelix.lib.reminder.da.entity.ReminderEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

/** The reminder editor saves, updates and deletes rows of TBL_REMINDER_V01 and their alarms. */
@RunWith(RobolectricTestRunner.class)
public class ReminderInputActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    }

    private static int alarmId(ShadowAlarmManager.ScheduledAlarm alarm) {
        // -1 is returned when the pending intent lacks the reminder id extra, which makes the id
        // comparisons fail.
        return shadowOf(alarm.operation).getSavedIntent().getIntExtra("KEY.EXTRA.ALARM.REMINDER.ID", -1);
    }

    /**
     * A matching TextView counts only if isShown; a hidden match returns false for its branch, and
     * the loop goes on through the remaining siblings.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view.isShown();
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
    public void saveInsertsTheReminderAndSetsItsAlarm() {
        ReminderInputActivity activity = Robolectric.buildActivity(ReminderInputActivity.class).setup().get();
        // Two hours ahead, so the save produces a future one-time alarm.
        long time = System.currentTimeMillis() + 2 * 3600_000L;
        activity.inputView.titleView.setText("Math exam");
        activity.inputView.messageView.setText("Room 12");
        activity.inputView.setTime(time);

        shadowOf(activity).clickMenuItem(R.id.id_menu_action_save);

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        List<ReminderEntity> rows = ReminderRows.all(app);
        assertEquals(1, rows.size());
        ReminderEntity row = rows.get(0);
        assertEquals("Math exam", row.getString("TITLE"));
        assertEquals("Room 12", row.getString("MESSAGE"));
        // TIME is compared with what the input view reports via getTime, so the check holds for
        // whatever value it holds after setTime.
        assertEquals(activity.inputView.getTime(), row.getLong("TIME", 0L));
        assertEquals(Integer.valueOf(0), row.getInteger("RECURRENCE"));
        assertEquals(Boolean.TRUE, row.getBoolean("VISIBLE"));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().getNextScheduledAlarm();
        assertNotNull(alarm);
        // The alarm's saved id must be the RID from the insert, which is what links the alarm to
        // the row.
        assertEquals(row.getInteger("RID", -1), alarmId(alarm));
    }

    @Test
    public void saveWithoutTitleStaysOpenAndWritesNothing() {
        ReminderInputActivity activity = Robolectric.buildActivity(ReminderInputActivity.class).setup().get();
        activity.inputView.messageView.setText("no title");

        shadowOf(activity).clickMenuItem(R.id.id_menu_action_save);

        assertFalse(activity.isFinishing());
        // The error text is searched in the live window, so it must be visible on screen, not
        // merely set.
        assertTrue(shows(activity.getWindow().getDecorView(), "Title is required"));
        assertTrue(ReminderRows.all(app).isEmpty());
        assertTrue(alarms().getScheduledAlarms().isEmpty());
    }

    @Test
    public void editingAReminderUpdatesItsRow() {
        long time = System.currentTimeMillis() + 3600_000L;
        int id = ReminderRows.insert(app, "Old", "old message", time, 1, true);
        // The extras mirror the row's columns; RECURRENCE 1 is daily, as the INTERVAL_DAY check at
        // the end confirms.
        Intent intent = new Intent(app, ReminderInputActivity.class)
                .putExtra("RID", id).putExtra("TITLE", "Old").putExtra("MESSAGE", "old message")
                .putExtra("TIME", time).putExtra("RECURRENCE", 1).putExtra("VISIBLE", true);
        ReminderInputActivity activity = Robolectric.buildActivity(ReminderInputActivity.class, intent).setup().get();
        assertEquals("Old", activity.inputView.getTitle().toString());
        // The recurrence selection is held as a String, matching the String value that
        // ReminderDataTest puts into the editor.
        assertEquals("1", activity.inputView.getRecurrenceValue());

        activity.inputView.titleView.setText("New");
        shadowOf(activity).clickMenuItem(R.id.id_menu_action_save);

        List<ReminderEntity> rows = ReminderRows.all(app);
        // A single row after saving shows the row was updated in place, not inserted again.
        assertEquals(1, rows.size());
        assertEquals("New", rows.get(0).getString("TITLE"));
        assertEquals(Integer.valueOf(1), rows.get(0).getInteger("RECURRENCE"));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().getNextScheduledAlarm();
        assertEquals(id, alarmId(alarm));
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
    }

    @Test
    public void deleteAsksFirstThenRemovesRowAndAlarm() {
        long time = System.currentTimeMillis() + 3600_000L;
        int id = ReminderRows.insert(app, "Gone", "", time, 0, true);
        // The alarm is armed first so the test can show that deleting cancels it.
        new AlarmBroadcastReceiver().scheduleAlarm(app, time, id, 0);
        Intent intent = new Intent(app, ReminderInputActivity.class).putExtra("RID", id).putExtra("TITLE", "Gone");
        ReminderInputActivity activity = Robolectric.buildActivity(ReminderInputActivity.class, intent).setup().get();

        shadowOf(activity).clickMenuItem(R.id.id_menu_action_delete);

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        // Still one row while the dialog is open: choosing delete alone writes nothing.
        assertEquals(1, ReminderRows.all(app).size());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the work posted by the button's handler finish before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(ReminderRows.all(app).isEmpty());
        assertTrue(alarms().getScheduledAlarms().isEmpty());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }
}
