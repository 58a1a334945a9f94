package jaltelix.app.tkb.schedule;

import android.app.AlertDialog;
import android.content.ContentUris;
import android.content.ContentValues;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import androidx.recyclerview.widget.RecyclerView;

import jaltelix.app.tkb.R;
import jaltelix.lib.calendar.events.view.EventInputLayout;
import jaltelix.lib.calendar.events.view.ScheduleLayoutManager;

import app.activity.AppSettings;
import app.events.EventEditController;
import app.locale.AppLocale;
import app.schedule.EventLoader;
import app.timetable.TimetableHelper;
import app.widget.CalendarSelector;
import base.AppInit;
import base.BaseActivity;
import calendar.RecurrenceRule;
import entityutil.EntityAccess;
import message.MessageBar;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * The calendar event editor: a new event at KEY.INTENT.CURRENT.TIME, or the provider's event
 * event_id. Save writes it into the calendar chosen on the calendar row.
 */
public class ScheduleInputActivity extends BaseActivity {
    /** Repeat choices (0 none, then RecurrenceRule's frequencies) as the rule starts. */
    static final String[] FREQUENCIES = {"", "FREQ=DAILY", "FREQ=WEEKLY", "FREQ=MONTHLY", "FREQ=YEARLY"};

    public EventInputLayout inputLayout;
    public final EventEditController controller = new EventEditController();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        AppInit.init();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v3_schedule_task_activity);
        TimetableHelper.wrap(this).setupNavigation();
        inputLayout = findViewById(R.id.id_schedule_input);
        inputLayout.setLocale(AppLocale.locale);
        CalendarSelector selector = new CalendarSelector();
        selector.inputLayout = inputLayout;
        controller.inputLayout = inputLayout;
        controller.calendarSelector = selector;
        // The calendar row lists the writable calendars; a tap on one chooses it.
        inputLayout.setCalendarOnClickListener(view -> {
            RecyclerView list = new RecyclerView(this);
            list.setLayoutManager(new ScheduleLayoutManager(RecyclerView.VERTICAL));
            list.setAdapter(selector.adapter);
            selector.dialog = new AlertDialog.Builder(this).setView(list).show();
        });
    }

    @Override
    public final void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        new EventLoader(controller, this, getIntent().getLongExtra("event_id", -1L),
                getIntent().getLongExtra("KEY.INTENT.CURRENT.TIME", 0L)).run();
        String rule = EntityAccess.getString((AppSettings) controller.values, "rrule");
        for (int i = 1; rule != null && i < FREQUENCIES.length; i++) {
            if (rule.startsWith(FREQUENCIES[i])) {
                inputLayout.repeatView.setSelectedIndex(i);
                inputLayout.repeatView.updateSummary(i);
            }
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_action_save, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != R.id.id_menu_action_save) {
            return super.onOptionsItemSelected(item);
        }
        if (TextUtils.isEmpty(inputLayout.getTitle())) {
            String message = getString(R.string.message_required, getString(R.string.hint_title));
            MessageBar.make(findViewById(R.id.id_root), message, -1).show();
            return true;
        }
        boolean allDay = inputLayout.repeatView.allDaySwitch.isChecked();
        long start = inputLayout.getDtStart();
        long end = inputLayout.getDtEnd();
        ContentValues event = new ContentValues();
        CalendarSelector selector = (CalendarSelector) controller.calendarSelector;
        if (selector.selected != null) {
            event.put("calendar_id", EntityAccess.getLong(selector.selected, "_id", -1L));
        }
        event.put("title", inputLayout.getTitle().toString());
        event.put("eventLocation", inputLayout.getLocation().toString());
        event.put("description", inputLayout.getDescription().toString());
        event.put("allDay", allDay ? 1 : 0);
        // The provider keeps all-day events at UTC midnights, the end being the day after the last.
        event.put("eventTimezone", allDay ? "UTC" : TimeZone.getDefault().getID());
        event.put("dtstart", allDay ? utcDate(start) : start);
        long dtEnd = allDay ? Math.max(utcDate(end), utcDate(start) + 86400000L) : end;
        int repeat = inputLayout.getRecurrenceValue();
        if (repeat == 0) {
            event.put("dtend", dtEnd);
            event.putNull("duration");
            event.putNull("rrule");
        } else {
            // A repeating event has a rule and a duration instead of an end.
            RecurrenceRule rule = new RecurrenceRule();
            rule.frequency = repeat;
            rule.startMillis = start;
            rule.allDay = allDay;
            event.putNull("dtend");
            event.put("duration", "P" + (dtEnd - event.getAsLong("dtstart")) / 1000 + "S");
            event.put("rrule", rule.toString());
        }
        long eventId = EntityAccess.getLong((AppSettings) controller.values, "_id", -1L);
        try {
            if (eventId == -1) {
                getContentResolver().insert(CalendarContract.Events.CONTENT_URI, event);
            } else {
                getContentResolver().update(ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId), event, null, null);
            }
        } catch (RuntimeException e) {
            Log.e("ERROR:events", "Error when save event.", e);
            return true;
        }
        setResult(RESULT_OK);
        finish();
        return true;
    }

    /** UTC midnight of the local date of time. */
    static long utcDate(long time) {
        Calendar local = Calendar.getInstance();
        local.setTimeInMillis(time);
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        utc.clear();
        utc.set(local.get(Calendar.YEAR), local.get(Calendar.MONTH), local.get(Calendar.DAY_OF_MONTH));
        return utc.getTimeInMillis();
    }
}
