/*
 * Tests that BootBroadcastReceiver re-arms alarms only on ACTION_BOOT_COMPLETED. send delivers an
 * explicit broadcast and idles the main looper. armedIds reads back the reminder id saved in each
 * scheduled alarm's pending intent. The expected set shows the rule: a future one-time reminder
 * and a past weekly one are re-armed, while a past one-time reminder and a hidden one are not.
 */
package jaltelix.app.tkb.reminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.HashSet;
import java.util.Set;

/** After boot every visible reminder that is still due gets its alarm again. */
@RunWith(RobolectricTestRunner.class)
public class BootBroadcastReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private Set<Integer> armedIds() {
        Set<Integer> ids = new HashSet<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm
                : shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms()) {
            // -1 stands for an alarm without the id extra, and the HashSet merges duplicates, so
            // two alarms for one reminder count once.
            ids.add(shadowOf(alarm.operation).getSavedIntent().getIntExtra("KEY.EXTRA.ALARM.REMINDER.ID", -1));
        }
        return ids;
    }

    private void send(String action) {
        // setClass makes the intent explicit, so it reaches the receiver even with a made-up
        // action, which otherActionsAreIgnored relies on.
        app.sendBroadcast(new Intent(action).setClass(app, BootBroadcastReceiver.class));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bootReschedulesVisibleDueReminders() {
        long now = System.currentTimeMillis();
        int future = ReminderRows.insert(app, "future once", "", now + 3600_000L, 0, true);
        ReminderRows.insert(app, "past once", "", now - 3600_000L, 0, true);
        // VISIBLE false must keep this reminder from being re-armed even though it repeats daily.
        ReminderRows.insert(app, "hidden daily", "", now - 3600_000L, 1, false);
        // One day in the past, but weekly, so it is still due and must be armed.
        int weekly = ReminderRows.insert(app, "past weekly", "", now - 86400_000L, 2, true);

        send(Intent.ACTION_BOOT_COMPLETED);

        Set<Integer> expected = new HashSet<>();
        expected.add(future);
        expected.add(weekly);
        assertEquals(expected, armedIds());
    }

    @Test
    public void otherActionsAreIgnored() {
        ReminderRows.insert(app, "future once", "", System.currentTimeMillis() + 3600_000L, 0, true);

        send("jaltelix.app.tkb.NOT_BOOT");

        assertTrue(armedIds().isEmpty());
    }
}
