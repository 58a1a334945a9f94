/*
 * Robolectric tests of AlarmBroadcastReceiver. fire sends a broadcast carrying a reminder id and
 * drains the main looper so the receiver's work finishes before the assertions. schedule calls
 * scheduleAlarm and reads back the alarm it left. Reminder rows come from ReminderRows, so the
 * receiver finds them in the real reminder table. The time helpers rebuild expected trigger times
 * from the local Calendar, and wallClock converts an alarm's elapsed-realtime trigger back to
 * wall-clock time so the two can be compared within assertAbout's ten-second slack.
 */
package jaltelix.app.tkb.reminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;

/** The alarm posts the reminder's notification; scheduling moves past repeats to their next time. */
@RunWith(RobolectricTestRunner.class)
public class AlarmBroadcastReceiverTest {
    /**
     * The receiver must both create this channel and post to it, since the test checks the
     * notification's channel id and the NotificationManager's channel.
     */
    private static final String CHANNEL = "jaltelix.app.tkb.notification.REMINDER";
    private final Application app = RuntimeEnvironment.getApplication();

    private NotificationManager notifications() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private void fire(int id) {
        // The extra key must match what the receiver reads; BootBroadcastReceiverTest and
        // ReminderInputActivityTest read the same key off scheduled alarms.
        app.sendBroadcast(new Intent(app, AlarmBroadcastReceiver.class).putExtra("KEY.EXTRA.ALARM.REMINDER.ID", id));
        // The broadcast is delivered on the main looper, so without idling the assertions would
        // run before onReceive.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void alarmPostsTheReminderNotification() {
        // The permission is granted explicitly because noNotificationWithoutPermission shows that
        // the receiver posts nothing when it is denied.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // Recurrence 0 marks a one-time reminder, as futureReminderKeepsItsTime shows with its
        // zero interval.
        int id = ReminderRows.insert(app, "Physics", "Bring the lab report", System.currentTimeMillis(), 0, true);

        fire(id);

        // The lookup uses a null tag and the reminder id, so the receiver must use the row id as
        // the notification id.
        Notification notification = shadowOf(notifications()).getNotification(null, id);
        assertNotNull(notification);
        assertEquals("Physics", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Bring the lab report", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(CHANNEL, notification.getChannelId());
        assertNotNull(notifications().getNotificationChannel(CHANNEL));
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
    }

    @Test
    public void firedDailyAlarmNotifiesAndStaysArmed() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        long time = System.currentTimeMillis() + 60_000L;
        int id = ReminderRows.insert(app, "Stretch", "Five minutes", time, 1, true);
        // Type 1 is the daily recurrence, matching the INTERVAL_DAY step asserted at the end.
        new AlarmBroadcastReceiver().scheduleAlarm(app, time, id, 1);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();

        alarms.fireAlarm(alarm);
        shadowOf(Looper.getMainLooper()).idle();

        Notification notification = shadowOf(notifications()).getNotification(null, id);
        assertEquals("Stretch", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        ShadowAlarmManager.ScheduledAlarm next = alarms.peekNextScheduledAlarm();
        assertNotNull(next);
        // Exact equality: the re-armed alarm must trigger one full day after the fired one, e.g. a
        // trigger at T gives T + 86,400,000 ms.
        assertEquals(alarm.triggerAtTime + AlarmManager.INTERVAL_DAY, next.triggerAtTime);
    }

    @Test
    public void alarmOfADeletedReminderPostsNothing() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);

        // No row was inserted with id 4242, so the receiver must cope with a missing reminder by
        // posting nothing rather than throwing.
        fire(4242);

        assertTrue(shadowOf(notifications()).getAllNotifications().isEmpty());
    }

    @Test
    public void noNotificationWithoutPermission() {
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS);
        int id = ReminderRows.insert(app, "Physics", "", System.currentTimeMillis(), 0, true);

        fire(id);

        assertTrue(shadowOf(notifications()).getAllNotifications().isEmpty());
    }

    private ShadowAlarmManager.ScheduledAlarm schedule(long time, int type) {
        new AlarmBroadcastReceiver().scheduleAlarm(app, time, 7, type);
        // Unlike peekNextScheduledAlarm, getNextScheduledAlarm takes the alarm off the shadow's
        // list, so each loop round below reads the alarm it just scheduled; id 7 needs no row
        // because only scheduling is checked.
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
    }

    /** Trigger time as wall-clock ms (the alarm is set on the elapsed-realtime clock). */
    private static long wallClock(ShadowAlarmManager.ScheduledAlarm alarm) {
        // Example: a trigger 5,000 ms past the current elapsed time maps to now + 5,000 ms on the
        // wall clock.
        return alarm.triggerAtTime - SystemClock.elapsedRealtime() + System.currentTimeMillis();
    }

    /** The wall clock runs on while the elapsed-realtime clock is paused, so allow a little slack. */
    private static void assertAbout(long expected, long actual) {
        assertTrue("expected " + expected + " but was " + actual, Math.abs(expected - actual) < 10_000L);
    }

    /** The first time at hour:minute on or after today that falls on one of the given weekdays and is ahead. */
    private static long next(int hour, int minute, int weekday) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        // Example: called at 14:00, next(7, 30, 0) finds today's 07:30 already past, adds one day
        // and returns tomorrow 07:30; a nonzero weekday keeps adding days until DAY_OF_WEEK
        // matches as well.
        while (c.getTimeInMillis() <= System.currentTimeMillis()
                || (weekday != 0 && c.get(Calendar.DAY_OF_WEEK) != weekday)) {
            c.add(Calendar.DATE, 1);
        }
        return c.getTimeInMillis();
    }

    private static long daysAgo(int days, int hour, int minute) {
        Calendar c = Calendar.getInstance();
        // The days are subtracted before the time of day is set, giving that local time on the
        // earlier date.
        c.add(Calendar.DATE, -days);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    @Test
    public void pastDailyReminderIsArmedAtItsNextTimeOfDay() {
        // Hours 0 and 23 cover the edges of the day; each reminder lies five days back and must be
        // moved forward to its next hh:30, today or tomorrow, with a daily repeat.
        for (int hour : new int[] {0, 7, 13, 23}) {
            ShadowAlarmManager.ScheduledAlarm alarm = schedule(daysAgo(5, hour, 30), 1);
            assertAbout(next(hour, 30, 0), wallClock(alarm));
            assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
        }
    }

    @Test
    public void pastWeeklyReminderIsArmedOnItsWeekdayAtItsTime() {
        // Seven consecutive offsets, one to two weeks back, cover every weekday, and each must be
        // advanced to that weekday's next 18:45.
        for (int days = 7; days < 14; days++) {
            long time = daysAgo(days, 18, 45);
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(time);
            // Type 2 is the weekly recurrence, matching the seven-day interval asserted next.
            ShadowAlarmManager.ScheduledAlarm alarm = schedule(time, 2);
            assertAbout(next(18, 45, c.get(Calendar.DAY_OF_WEEK)), wallClock(alarm));
            assertEquals(7 * AlarmManager.INTERVAL_DAY, alarm.interval);
        }
    }

    @Test
    public void futureReminderKeepsItsTime() {
        // Ninety minutes ahead, so nothing is advanced: type 0 must keep this time and set no
        // repeat interval.
        long time = System.currentTimeMillis() + 90 * 60_000L;
        ShadowAlarmManager.ScheduledAlarm alarm = schedule(time, 0);
        assertAbout(time, wallClock(alarm));
        assertEquals(0, alarm.interval);
    }
}
