/*
 * Edits a single task. onPostCreate copies the intent extras into a TimetableEntity and fills the
 * input layout from that entity. The save action writes the layout's values back into the same
 * entity and stores it through TimetableDao. It updates the row when an _ID extra was supplied and
 * inserts a new one otherwise. onCreate must have found inputLayout before onPostCreate uses it,
 * and save relies on the entity field set in onPostCreate.
 */
package jaltelix.app.tkb.schedule;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import jaltelix.app.tkb.R;
import jaltelix.app.tkb.da.entity.TimetableEntity;
import jaltelix.lib.calendar.events.view.EventInputLayout;

import entityutil.EntityAccess;
import base.AppInit;
import base.BaseActivity;
import jalbetor.TimetableDao;
import app.calendar.events.EventDateTimeView;
import app.timetable.TimetableHelper;
import app.locale.AppLocale;
import message.MessageBar;
import util.ThemeCalendarUtils;

import java.util.Calendar;

public class TaskInputActivity extends BaseActivity {

    public EventInputLayout inputLayout;
    /**
     * Built in onPostCreate and reused by save, so saving keeps the keys the form never edits
     * (_ID, TEACHER, RECURRENCE and both current-time keys) as they came from the intent.
     */
    public TimetableEntity entity;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // init app
        AppInit.init();
        // App-wide setup runs before super.onCreate, so it is already in place while the base
        // activity creates itself.
        super.onCreate(savedInstanceState);
        // inflate layout
        setContentView(R.layout.v3_schedule_task_activity);
        TimetableHelper.wrap(this).setupNavigation();
        inputLayout = findViewById(R.id.id_schedule_input);
        inputLayout.setLocale(AppLocale.locale);
        // Calendar display is off and repeat input is disabled, so RECURRENCE comes only from the
        // intent extra and is saved unchanged.
        inputLayout.setCalendarVisible(false);
        inputLayout.setRepeatEnable(false);
    }

    @Override
    public final void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        Intent intent = getIntent();
        TimetableEntity entity = new TimetableEntity();
        int itemId = intent.getIntExtra("_ID", -1);
        // A missing _ID extra reads as -1 and leaves the key absent, which later makes save insert
        // rather than update.
        if (itemId > -1) {
            entity.put("_ID", Integer.valueOf(itemId));
        }
        entity.put("TITLE", intent.getStringExtra("TITLE"));
        // Missing DT_START or DT_END extras become 0, which the branch below treats as no stored
        // range.
        entity.put("DT_START", Long.valueOf(intent.getLongExtra("DT_START", 0L)));
        entity.put("DT_END", Long.valueOf(intent.getLongExtra("DT_END", 0L)));
        entity.put("LOCATION", intent.getStringExtra("LOCATION"));
        entity.put("TEACHER", intent.getStringExtra("TEACHER"));
        entity.put("DESCRIPTION", intent.getStringExtra("DESCRIPTION"));
        entity.put("ALL_DAY", Boolean.valueOf(intent.getBooleanExtra("ALL_DAY", false)));
        entity.put("RECURRENCE", Integer.valueOf(intent.getIntExtra("RECURRENCE", 0)));
        entity.put("CATEGORIES_ID", Integer.valueOf(intent.getIntExtra("CATEGORIES_ID", 0)));
        entity.put("KEY.IT.CURRENT.TIME", Long.valueOf(intent.getLongExtra("KEY.IT.CURRENT.TIME", 0L)));
        this.entity = entity;
        // Both current-time extras are copied, but only KEY.INTENT.CURRENT.TIME is read for the
        // default range.
        entity.put("KEY.INTENT.CURRENT.TIME", Long.valueOf(getIntent().getLongExtra("KEY.INTENT.CURRENT.TIME", 0L)));
        // init input layout
        inputLayout.setTitle(EntityAccess.getString(entity, "TITLE"));
        inputLayout.setLocation(EntityAccess.getString(entity, "LOCATION"));
        inputLayout.setDescription(EntityAccess.getString(entity, "DESCRIPTION"));
        inputLayout.setAllDay(EntityAccess.getBoolean(entity, "ALL_DAY"));
        long dtStart = EntityAccess.getLong(entity, "DT_START", 0L);
        long dtEnd = EntityAccess.getLong(entity, "DT_END", 0L);
        EventDateTimeView dateTimeView;
        // A stored range is used only when both ends are nonzero. If either is 0, both ends are
        // replaced. For example, a calendar start of 23:30 gives an end of 00:30 on the next day,
        // because Calendar.add carries into the date.
        if (dtStart != 0L && dtEnd != 0L) {
            dateTimeView = inputLayout.repeatView;
            dateTimeView.start.setTimeInMillis(dtStart);
            dateTimeView.end.setTimeInMillis(dtEnd);
        } else {
            // no stored range: one hour starting at the given current time
            Calendar calendar = ThemeCalendarUtils.calendarFrom(EntityAccess.getLong(entity, "KEY.INTENT.CURRENT.TIME", 0L));
            long start = calendar.getTimeInMillis();
            calendar.add(Calendar.HOUR_OF_DAY, 1);
            long end = calendar.getTimeInMillis();
            dateTimeView = inputLayout.repeatView;
            dateTimeView.start.setTimeInMillis(start);
            dateTimeView.end.setTimeInMillis(end);
        }
        // Called once, after both bounds are set, whichever branch ran.
        dateTimeView.update();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_action_save, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks
        int id = item.getItemId();
        if (id == R.id.id_menu_action_save) {
            // A null or empty title blocks the save: the message is shown and the form stays open.
            if (android.text.TextUtils.isEmpty(inputLayout.getTitle())) {
                String message = getString(R.string.message_required, getString(R.string.hint_title));
                MessageBar.make(findViewById(R.id.id_root), message, -1).show();
            } else {
                entity.put("TITLE", inputLayout.getTitle());
                entity.put("ALL_DAY", Boolean.valueOf(inputLayout.repeatView.allDaySwitch.isChecked()));
                entity.put("DT_START", Long.valueOf(inputLayout.getDtStart()));
                entity.put("DT_END", Long.valueOf(inputLayout.getDtEnd()));
                entity.put("LOCATION", inputLayout.getLocation());
                entity.put("DESCRIPTION", inputLayout.getDescription());
                // Category 3 is fixed for every saved task, overriding any CATEGORIES_ID extra.
                entity.put("CATEGORIES_ID", Integer.valueOf(3));
                try {
                    // save to db
                    TimetableDao eventDao = new TimetableDao(this, 0);
                    // Whether to update or insert depends only on whether onPostCreate stored an
                    // _ID.
                    if (entity.hasKey("_ID")) {
                        eventDao.updateEvent(entity);
                    } else {
                        eventDao.insertEvent(entity);
                    }
                } catch (Throwable tr) {
                    // Any Throwable is logged and the item is consumed without setResult or
                    // finish, so the form stays open with the user's input.
                    Log.e("ERROR:events", "Error when save task.", tr);
                    return true;
                }
                // -1 is Activity.RESULT_OK, reported only after the write succeeded.
                setResult(-1);
                finish();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
