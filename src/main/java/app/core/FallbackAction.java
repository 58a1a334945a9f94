package app.core;

import android.app.Activity;
import android.content.Intent;

import jaltelix.app.tkb.schedule.ScheduleMainActivity;
import jaltelix.app.tkb.schedule.TaskInputActivity;

/**
 * What runs when an action's usual handler is missing. Kind 3 (the only one made, the schedule's
 * add-event with no calendar app): the app's own task editor at that time (data), through the
 * schedule's launcher, so the task shows after an OK.
 */
public final class FallbackAction implements Runnable {
    public final Activity activity;
    public final int kind;
    public final Object data;

    public FallbackAction(Activity activity, int kind, Object data) {
        this.activity = activity;
        this.kind = kind;
        this.data = data;
    }

    @Override
    public void run() {
        ((ScheduleMainActivity) activity).launcher.launch(new Intent(activity, TaskInputActivity.class)
                .putExtra("KEY.INTENT.CURRENT.TIME", (Long) data));
    }
}
