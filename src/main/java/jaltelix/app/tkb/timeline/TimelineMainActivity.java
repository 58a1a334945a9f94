/*
 * The main timetable screen, hosting a ScheduleView inside the drawer activity. onCreate builds a
 * ScheduleHelper holding the view, a main-thread Handler and the click and long-click
 * TimelineActionHandlers. onPostCreate builds the ScheduleAdapter from that helper, so the helper
 * must already be set. Toolbar items jump the view to today, refresh it, open go-to, or start the
 * reminder input screen. Results of activities launched through resultLauncher go to another
 * TimelineActionHandler.
 */
package jaltelix.app.tkb.timeline;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.activity.result.ActivityResultLauncher;

import jaltelix.app.tkb.R;
import jaltelix.app.tkb.reminder.ReminderInputActivity;
import jaltelix.lib.calendar.events.view.ScheduleView;

import adapter.ScheduleAdapter;
import app.calendar.view.EventItemBinder;
import binder.ItemClickBinder;
import app.calendar.view.PostedDispatch;
import app.activity.DrawerActivity;
import app.timeline.TimelineActionHandler;
import helper.TimelineResultContract;
import app.locale.AppLocale;
import permission.NotificationHelper;
import schedule.ScheduleHelper;
import util.ThemeCalendarUtils;

public class TimelineMainActivity extends DrawerActivity {

    public static final int DEFAULT_ID = 0;

    public ScheduleHelper scheduleHelper;
    /**
     * Registered as a field initializer, so registration happens before the activity starts, as
     * the Activity Result API requires.
     */
    public final ActivityResultLauncher<Intent> resultLauncher = registerForResult(new TimelineActionHandler(this, 1), new TimelineResultContract());

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // inflate layout
        setContentView(R.layout.v3_tkb_timeline_main_activity);
        selectDrawerItem(R.id.id_menu_main_tkb);
        ScheduleView scheduleView = findViewById(R.id.id_schedule_view);
        // init schedule helper
        ScheduleHelper helper = new ScheduleHelper();
        Looper mainLooper = Looper.getMainLooper();
        // Bound to the main looper, so anything posted through the helper's handler runs on the UI
        // thread.
        helper.handler = new Handler(mainLooper);
        helper.scheduleView = scheduleView;
        scheduleHelper = helper;
        // All the handlers wrap this activity and differ only by their int code: 2 for click and 3
        // for long click here, 0 for adapter items and 1 for launcher results.
        helper.clickHandler = new TimelineActionHandler(this, 2);
        helper.longClickHandler = new TimelineActionHandler(this, 3);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_toolbar_timeline, menu);
        // set up today item
        ThemeCalendarUtils.setupMenuItem(this, menu.findItem(R.id.id_menu_action_today));
        // config notification
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On API 33 (TIRAMISU) and later, the add-reminder item is hidden unless notification
            // permission is granted. The check is skipped on earlier versions.
            if (NotificationHelper.getPermissionState(this) != PackageManager.PERMISSION_GRANTED) {
                MenuItem item = menu.findItem(R.id.id_menu_action_add_reminder);
                // findItem returns null if the inflated menu lacks this id.
                if (item != null) {
                    item.setVisible(false);
                }
            }
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks
        int id = item.getItemId();
        if (id == R.id.id_menu_action_today) {
            ((ScheduleView) scheduleHelper.scheduleView).onToday();
            return true;
        }
        if (id == R.id.id_menu_action_refresh) {
            ((ScheduleView) scheduleHelper.scheduleView).refresh();
            return true;
        }
        if (id == R.id.id_menu_action_go_to) {
            ((ScheduleView) scheduleHelper.scheduleView).onGoTo();
            return true;
        }
        if (id == R.id.id_menu_action_add_reminder) {
            // Started directly rather than through resultLauncher, so no result comes back to this
            // screen.
            Intent intent = new Intent(this, jaltelix.app.tkb.reminder.ReminderInputActivity.class);
            startActivity(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // set adapter
        ScheduleHelper helper = scheduleHelper;
        TimelineActionHandler itemHandler = new TimelineActionHandler(this, 0);
        // The same code-0 handler, paired with the helper, feeds both the posted dispatch and the
        // click binder.
        ScheduleAdapter adapter = new ScheduleAdapter(new PostedDispatch(helper, itemHandler));
        adapter.itemViewId = R.id.id_item;
        adapter.clickBinder = new ItemClickBinder(helper, itemHandler);
        adapter.itemBinder = new EventItemBinder(1, AppLocale.locale);
        ((ScheduleView) helper.scheduleView).setAdapter(adapter);
    }
}
