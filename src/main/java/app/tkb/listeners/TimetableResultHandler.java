/*
 * Serves the timetable screen in two roles. As a ResultListener it wires a row view's option icon
 * to open the timetable popup menu. As an activity-result callback it reloads the timetable when a
 * launched screen returns RESULT_OK. Both roles act on the activity given at construction.
 */
package app.tkb.listeners;

import android.app.Activity;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import jaltelix.app.tkb.R;
import jaltelix.app.tkb.TkbTimetableMainActivity;
import jaltelix.app.tkb.v2.view.TimetableAdapterView;

import app.callback.ResultListener;

public final class TimetableResultHandler implements ActivityResultCallback<ActivityResult>, ResultListener {
    public final TkbTimetableMainActivity activity;

    public TimetableResultHandler(TkbTimetableMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object apply(final Object o) {
        final TkbTimetableMainActivity activity = this.activity;
        // The input must be a View that contains the timetable item view. The method returns that
        // inner item view, not the input.
        TimetableAdapterView item = ((View) o).findViewById(R.id.id_item_view);
        item.setOptionIconOnClickListener(new ItemOptionClickListener(activity, item, 0));
        return item;
    }

    @Override
    public final void onActivityResult(final ActivityResult result) {
        final TkbTimetableMainActivity activity = this.activity;
        // Cancelled or other result codes skip the reload and leave the timetable unchanged.
        if (result.getResultCode() == Activity.RESULT_OK) {
            activity.timetableController.reload();
        }
    }
}
