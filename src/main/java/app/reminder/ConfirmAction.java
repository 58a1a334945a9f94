package app.reminder;

import android.content.DialogInterface;

import jaltelix.app.tkb.reminder.AlarmBroadcastReceiver;
import jaltelix.app.tkb.reminder.ReminderMainActivity;

import ads.config.AdConfig;

import app.timetable.TimetableHelper;

/**
 * The positive answer of the reminder list's delete confirmation (kind 0): the item's row and
 * alarm go, and the list is reloaded.
 */
public final class ConfirmAction implements DialogInterface.OnClickListener {
    public final ReminderMainActivity activity;
    public final AdConfig item;
    public final int kind;

    public ConfirmAction(ReminderMainActivity activity, AdConfig item, int kind) {
        this.activity = activity;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Kind 23: TimetableHelper over the reminder repository, for deleteReminder.
        new TimetableHelper(23, activity.launcher.get())
                .deleteReminder(item.getInteger("RID", -1), activity, new AlarmBroadcastReceiver());
        activity.launcher.refresh();
    }
}
