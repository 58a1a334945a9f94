package editors;

import android.app.Activity;
import android.content.DialogInterface;

import jaltelix.app.tkb.reminder.AlarmBroadcastReceiver;
import jaltelix.app.tkb.reminder.ReminderInputActivity;

import app.timetable.TimetableHelper;

/**
 * The positive answer of a delete confirmation. Kind 0 (the only one): the reminder open in a
 * ReminderInputActivity is deleted with its alarm, and the screen closes with RESULT_OK.
 */
public final class ConfirmListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object host;

    public ConfirmListener(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ReminderInputActivity activity = (ReminderInputActivity) host;
        ReminderEditor reminder = (ReminderEditor) activity.presenter.first;
        // Kind 23: TimetableHelper over the reminder repository, for deleteReminder.
        new TimetableHelper(23, activity.presenter.second)
                .deleteReminder(reminder.getId(), activity, new AlarmBroadcastReceiver());
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
