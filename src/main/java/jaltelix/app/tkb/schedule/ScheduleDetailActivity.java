package jaltelix.app.tkb.schedule;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.activity.result.ActivityResultLauncher;

import jaltelix.app.tkb.R;
import jaltelix.lib.calendar.events.view.EventDetailView;

import app.core.ProxyHolder;
import app.timetable.TimetableHelper;
import base.BaseActivity;
import callback.ResultCallback;
import helper.TimelineResultContract;

/**
 * One schedule event: a calendar event (provider columns) or a task (category 3), all-day or timed.
 * Edit opens the matching editor; its OK closes this screen with OK, so the schedule reloads.
 */
public class ScheduleDetailActivity extends BaseActivity {
    public final ActivityResultLauncher<Intent> editLauncher = registerForResult(new ResultCallback(5, this), new TimelineResultContract());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v3_schedule_detail_activity);
        TimetableHelper.wrap(this).setupNavigation();
        new ProxyHolder((EventDetailView) findViewById(R.id.id_event_detail)).bindEventIntent(getIntent());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_action_edit, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != R.id.id_menu_action_edit) {
            return super.onOptionsItemSelected(item);
        }
        // A task is edited by its _ID from the same extras; a calendar event by its event_id.
        editLauncher.launch(getIntent().getIntExtra("CATEGORIES_ID", 0) == 3
                ? new Intent(this, TaskInputActivity.class).putExtras(getIntent())
                : new Intent(this, ScheduleInputActivity.class).putExtra("event_id", getIntent().getLongExtra("event_id", -1L)));
        return true;
    }
}
