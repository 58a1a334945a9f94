/*
 * Registers alarms again after the device restarts, because AlarmManager drops its alarms on
 * reboot. For boot-completed only, it loads the reminders with VISIBLE = 1 in TIME order. Each row
 * that StaticHelpers.isReminderDue accepts and that has an RID is passed to
 * AlarmBroadcastReceiver.scheduleAlarm. The receiver only runs while enabled, which scheduleAlarm
 * does.
 */
package jaltelix.app.tkb.reminder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.StaticHelpers;

import jaltelix.lib.Editor;
import jaltelix.lib.model.IEditor;
import jaltelix.lib.reminder.da.entity.ReminderEntity;

import app.timetable.TimetableHelper;

import jalbetor.TimetableOpenHelper;

import query.QueryBuilder;

import java.util.ArrayList;

public class BootBroadcastReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        AlarmBroadcastReceiver alarmReceiver = new AlarmBroadcastReceiver();
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            QueryBuilder query = new TimetableOpenHelper(context, 1).from("TBL_REMINDER_V01");
            query.selection = "VISIBLE".concat("=?");
            String[] args = {"1"};
            // The helper's target is the query builder itself, so the ordering is set on it before
            // run executes the query.
            QueryBuilder ordered = (QueryBuilder) new TimetableHelper(query, args, 0).target;
            ordered.orderBy = "TIME";
            ArrayList reminders = new ArrayList<>(ordered.run().mapCursorToEntities(ReminderEntity.class));
            if (!StaticHelpers.isNullOrEmpty(reminders)) {
                for (Object item : reminders) {
                    IEditor reminder = (Editor) item;
                    long time = reminder.getLong("TIME", 0L);
                    // The defaults -1 and 0 treat a row with no RID as unschedulable and one with
                    // no RECURRENCE as one-shot.
                    int id = reminder.getInteger("RID", -1);
                    int type = reminder.getInteger("RECURRENCE", 0);
                    // Rows that StaticHelpers.isReminderDue rejects for their type and time, or that have no RID, get
                    // no alarm.
                    if (!StaticHelpers.isReminderDue(type, time) || id == -1)
                        continue;
                    alarmReceiver.scheduleAlarm(context, time, id, type);
                }
            }
        }
    }
}
