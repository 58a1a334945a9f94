package alarms;

import android.content.Context;

/**
 * Sets the alarm of a reminder (implemented by AlarmBroadcastReceiver).
 */
public interface AlarmTarget {
    void scheduleAlarm(Context context, long time, int reminderId, int reminderType);
}
