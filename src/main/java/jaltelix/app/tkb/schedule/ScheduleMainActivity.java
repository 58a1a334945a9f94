/*
 * Shows the schedule of days above a checklist of the provider's calendars, wiring a
 * CalendarInstancesQuery and the app's task DAO through a VideoController and ContentUpdater into
 * the ScheduleView's adapter. The query's enabled flag follows the READ_CALENDAR grant. onCreate
 * either loads the calendar list at once or asks for permission, and a later grant enables the
 * query, loads the list and refreshes the days. Checking a calendar row writes its VISIBLE column
 * to the provider and refreshes the same ScheduleView.
 */
package jaltelix.app.tkb.schedule;

import android.Manifest;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Looper;
import android.provider.CalendarContract;

import androidx.activity.result.ActivityResultLauncher;

import jaltelix.app.tkb.R;
import jaltelix.lib.calendar.events.view.CalendarSettingsView;
import jaltelix.lib.calendar.events.view.ScheduleView;

import app.activity.DrawerActivity;
import app.calendar.view.EventItemBinder;
import app.core.VideoController;
import app.locale.AppLocale;
import app.provider.CalendarColumns;
import app.provider.CalendarRow;
import app.schedule.ContentUpdater;
import app.schedule.ScheduleActionHandler;
import app.schedule.ScheduleAdapter;
import app.timetable.TimetableHelper;
import app.tkb.listeners.ActionConsumer;

import jalbetor.TimetableDao;

import calendar.CalendarInstancesQuery;
import calendar.SettingsListener;
import helper.TimelineResultContract;
import schedule.ScheduleHelper;

import java.util.Map;

/**
 * The calendar schedule: days with the events of the calendars shown (and the app's tasks), the
 * calendars to show below them. A day's add icon offers a new event; an event opens its detail.
 */
public class ScheduleMainActivity extends DrawerActivity implements SettingsListener {

    /**
     * Request code for the calendar permission prompt; onRequestPermissionsResult ignores any
     * other code.
     */
    static final int REQUEST_CALENDAR = 1;

    /** binding.scheduleView is the ScheduleView. */
    public ScheduleHelper binding;
    /**
     * Set in onCreate from TimetableHelper's target; loadCalendars fills its dragHelper, so it
     * must be set before that runs.
     */
    public CalendarSettingsView calendarsView;
    /**
     * Set from the READ_CALENDAR check in onCreate and switched on when the permission is later
     * granted.
     */
    public CalendarInstancesQuery query;
    /** Field initializers, so both exist before onCreate; an OK result reloads the days. */
    public final ActivityResultLauncher<Intent> detailLauncher = registerForResult(new ScheduleActionHandler(this, 2), new TimelineResultContract());
    public final ActivityResultLauncher<Intent> launcher = registerForResult(new ScheduleActionHandler(this, 3), new TimelineResultContract());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // calendar_manage_layout: the days above the calendars to show
        calendarsView = (CalendarSettingsView) new TimetableHelper(this).target;
        // Makes this activity the SettingsListener whose onCalendarChecked handles row checks.
        calendarsView.listener = this;
        selectDrawerItem(R.id.id_menu_main_schedule);

        ScheduleView scheduleView = findViewById(R.id.id_schedule_view);
        binding = new ScheduleHelper();
        binding.scheduleView = scheduleView;
        // Built before the permission check, so the adapter chain below always has a query, even
        // when reading is not yet allowed.
        query = new CalendarInstancesQuery(Looper.getMainLooper(), getContentResolver());
        query.enabled = checkSelfPermission(Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED;

        VideoController controller = new VideoController(query);
        controller.tasks = new TimetableDao(getApplicationContext(), 0);
        ContentUpdater content = new ContentUpdater(scheduleView);
        content.table = controller;
        content.whereClause = new ScheduleActionHandler(this, 1);
        content.whereArgs = new ScheduleActionHandler(this, 0);
        ScheduleAdapter loader = new ScheduleAdapter(content);
        // Both constructor arguments are the same loader.
        adapter.ScheduleAdapter days = new adapter.ScheduleAdapter(loader, loader);
        days.itemBinder = new EventItemBinder(0, AppLocale.locale);
        // ScheduleView.setAdapter scrolls to today at once, so the item binder must already be set
        // here.
        scheduleView.setAdapter(days);

        if (query.enabled) {
            loadCalendars();
        } else {
            // WRITE_CALENDAR is requested too, because onCalendarChecked updates the provider.
            requestPermissions(new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR}, REQUEST_CALENDAR);
        }
    }

    /** Lists the provider's calendars by account, each checked when it is shown. */
    public final void loadCalendars() {
        TimetableHelper accounts = new TimetableHelper();
        // Sorted by display name; a null cursor leaves the account list empty, so the view shows
        // no calendars.
        Cursor cursor = getContentResolver().query(CalendarContract.Calendars.CONTENT_URI, CalendarColumns.PROJECTION, null, null, "calendar_displayName");
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    accounts.addToAccountGroup(new CalendarRow(cursor, 1));
                }
            } finally {
                // Closed in finally, so a failing row read still releases the cursor.
                cursor.close();
            }
        }
        // Assigns a list built from a new TimetableHelper, so a second call after the permission
        // grant rebuilds the list rather than appending to it.
        calendarsView.dragHelper.items = accounts.buildAccountList();
        calendarsView.setAdapter(calendarsView.dragHelper);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CALENDAR) {
            return;
        }
        // Checks READ_CALENDAR again rather than reading grantResults, so an empty result from a
        // cancelled prompt, or a grant of only WRITE_CALENDAR, counts as refused.
        if (checkSelfPermission(Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED) {
            // Enabled before the refresh, so the days reloaded next can read calendar instances.
            query.enabled = true;
            loadCalendars();
            ((ScheduleView) binding.scheduleView).refresh();
        } else {
            // Refused: the query stays disabled and the no-permission string is handed to an
            // ActionConsumer.
            new ActionConsumer(4, this).accept(R.string.schedule_message_no_permission);
        }
    }

    /** A calendar row was checked or unchecked: the provider shows or hides its events. */
    @Override
    public void onCalendarChecked(Object calendar, boolean visible) {
        // The row map held by the calendar list; its visible entry is changed in place below.
        Map row = (Map) calendar;
        Object shown = row.get("visible");
        // Binding a row checks its box too; only a real change is written.
        if (shown instanceof Number && (((Number) shown).intValue() != 0) == visible) {
            // For example, visible stored as 1 with visible true: 1 != 0 is true, which equals
            // true, so nothing is written; a missing or non-numeric value always goes on to the
            // write.
            return;
        }
        // Updated before the provider, so a later bind that checks the box again returns early
        // above.
        row.put("visible", visible ? 1L : 0L);
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Calendars.VISIBLE, visible ? 1 : 0);
        // _id must be present and numeric, or this throws before the provider update, though the
        // map's visible entry has already changed.
        long id = ((Number) row.get("_id")).longValue();
        // Appending the id to the Calendars URI targets just that calendar, so no selection is
        // needed.
        getContentResolver().update(ContentUris.withAppendedId(CalendarContract.Calendars.CONTENT_URI, id), values, null, null);
        ((ScheduleView) binding.scheduleView).refresh();
    }
}
