/*
 * Handles the timeline screen's callbacks for a TimelineMainActivity. It maps a day to that day's
 * events through a TimetableHelper, and opens a detail or input screen when a time is clicked.
 * When a launched screen returns RESULT_OK, it refreshes the schedule view. The kind passed at
 * construction only affects onTimeClick.
 */
package app.timeline;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.StaticHelpers;

import jaltelix.app.tkb.timeline.TimelineDetailActivity;
import jaltelix.app.tkb.timeline.TimelineInputActivity;
import jaltelix.app.tkb.timeline.TimelineMainActivity;
import jaltelix.lib.Editor;
import jaltelix.lib.calendar.events.view.ScheduleView;

import app.timetable.TimetableHelper;

import functions.ValueMapper;

import helpers.ViewTimeUtils;

import schedule.TimeClickListener;

public final class TimelineActionHandler implements ValueMapper, androidx.activity.result.ActivityResultCallback, TimeClickListener {

    public final TimelineMainActivity activity;
    public final int kind;

    public TimelineActionHandler(TimelineMainActivity timelineMainActivity, int i) {
        this.kind = i;
        this.activity = timelineMainActivity;
    }

    @Override
    public final Object map(Object value) {
        final Long day = (Long) value;
        TimelineMainActivity mainActivity = this.activity;
        int defaultId = TimelineMainActivity.DEFAULT_ID;

        mainActivity.getClass();
        // A new TimetableHelper is built on every call, bound to the activity as its Context.
        return new TimetableHelper((Context) mainActivity).getEventsOnDay(day);
    }

    @Override
    public final void onTimeClick(View view, Long time) {
        Intent intent;
        TimelineMainActivity mainActivity = this.activity;
        int kind = this.kind;
        switch (kind){
            case 2:
                int defaultId = TimelineMainActivity.DEFAULT_ID;
                mainActivity.getClass();


                // Kind 2 needs an Editor attached to the clicked view; if none is found, the click
                // does nothing.
                Editor editor = (Editor) ViewTimeUtils.fromView(view, Editor.class);
                if (editor != null) {
                    intent = new Intent(mainActivity, TimelineDetailActivity.class);
                    mainActivity.scheduleHelper.getClass();
                    // Row data from the editor and the clicked time go to the detail screen as
                    // intent extras.
                    StaticHelpers.putRowExtras(intent, editor, time);
                    mainActivity.resultLauncher.launch(intent);
                    return;
                } else {
                    return;
                }
            default:
                kind = TimelineMainActivity.DEFAULT_ID;
                mainActivity.getClass();
                intent = new Intent(mainActivity, TimelineInputActivity.class);
                // Any other kind opens the input screen and passes the clicked time under this
                // key.
                intent.putExtra("KEY.INTENT.CURRENT.TIME", time);
                mainActivity.resultLauncher.launch(intent);
        }
    }

    @Override
    public final void onActivityResult(Object result) {
        final TimelineMainActivity mainActivity = this.activity;
        int defaultId = TimelineMainActivity.DEFAULT_ID;
        mainActivity.getClass();
        // -1 is Activity.RESULT_OK; a canceled or other result leaves the schedule as it is.
        if (((androidx.activity.result.ActivityResult) result).getResultCode() == -1) {
            ScheduleView scheduleView = (ScheduleView) mainActivity.scheduleHelper.scheduleView;
            scheduleView.refresh();
        }
    }
}
