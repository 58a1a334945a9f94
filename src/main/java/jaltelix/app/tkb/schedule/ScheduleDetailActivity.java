package jaltelix.app.tkb.schedule;

import android.os.Bundle;

import jaltelix.app.tkb.R;
import jaltelix.lib.calendar.events.view.EventDetailView;

import app.core.ProxyHolder;
import app.timetable.TimetableHelper;
import base.BaseActivity;

/**
 * One schedule event: a calendar event (provider columns) or a task (category 3), all-day or timed.
 */
public class ScheduleDetailActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v3_schedule_detail_activity);
        TimetableHelper.wrap(this).setupNavigation();
        new ProxyHolder((EventDetailView) findViewById(R.id.id_event_detail)).bindEventIntent(getIntent());
    }
}
