package app.core;

import android.app.Activity;
import android.view.View;

import jaltelix.app.tkb.R;

import message.MessageBar;

/**
 * What runs when an action's usual handler is missing. Kind 3 (the only one made, the schedule's
 * add-event with no calendar app): tells the user on the screen's id_root.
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
        View root = activity.findViewById(R.id.id_root);
        MessageBar.make(root, activity.getText(R.string.message_no_calendar_app), 0).show();
    }
}
