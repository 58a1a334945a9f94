/*
 * Creates or edits a timeline subject. onCreate pairs the TimelineInputView (presenter.first) with
 * a PreferenceEntry, and onPostCreate stores an Editor built from the intent extras as
 * presenter.second and fills the view from it. The save action copies the view's values back into
 * that Editor and writes rows through a TimetableHelper instance. With an _ID the single row is
 * updated; without one, a row is inserted for each value expandRecurrence returns for the chosen
 * range and recurrence. Saving relies on both onCreate and onPostCreate having run.
 */
package jaltelix.app.tkb.timeline;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.fragment.app.StaticHelpers;

import jaltelix.app.tkb.R;
import jaltelix.app.tkb.timeline.view.TimelineInputView;
import jaltelix.lib.Editor;
import jaltelix.lib.model.IEditor;

import base.AppInit;
import base.BaseActivity;
import app.core.PreferenceEntry;
import editor.EditorFactory;
import app.calendar.events.EventDateTimeView;
import app.timetable.TimetableHelper;
import message.MessageBar;
import util.ThemeCalendarUtils;

import java.util.Calendar;
import java.util.Set;

public class TimelineInputActivity extends BaseActivity {

    public static final int DEFAULT_ID = 0;

    public PreferenceEntry presenter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // init app
        AppInit.init();
        super.onCreate(savedInstanceState);
        // inflate layout
        setContentView(R.layout.v3_tkb_timeline_input_activity);
        TimetableHelper.wrap(this).setupNavigation();
        TimelineInputView inputLayout = findViewById(R.id.id_timeline_input);
        presenter = new PreferenceEntry(inputLayout);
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
            // Stays true unless the subject title is null or empty.
            Boolean valid = true;
            if (android.text.TextUtils.isEmpty(((TimelineInputView) presenter.first).getTitle())) {
                String message = getString(R.string.message_required, getString(R.string.hint_subject));
                MessageBar.make(findViewById(R.id.id_root), message, -1).show();
                valid = false;
            }
            if (valid) {
                // get data
                final long dtStart = ((TimelineInputView) presenter.first).getDtStart();
                final long dtEnd = ((TimelineInputView) presenter.first).getDtEnd();
                // put to entity
                ((Editor) presenter.second).put("TITLE", ((TimelineInputView) presenter.first).getTitle());
                ((Editor) presenter.second).put("DT_START", dtStart);
                ((Editor) presenter.second).put("DT_END", dtEnd);
                ((Editor) presenter.second).put("LOCATION", ((TimelineInputView) presenter.first).getLocation());
                ((Editor) presenter.second).put("TEACHER", ((TimelineInputView) presenter.first).getTeacher());
                ((Editor) presenter.second).put("DESCRIPTION", ((TimelineInputView) presenter.first).getDescription());
                ((Editor) presenter.second).put("CATEGORIES_ID", 2);
                try {
                    // save to db
                    TimetableHelper TimetableHelper = new TimetableHelper((Context) this);
                    if (((Editor) presenter.second).hasKey("_ID")) {
                        // Each value overwrites RECURRENCE in turn, so the single update stores
                        // whichever value the set yields last. An empty set leaves RECURRENCE as
                        // it was in the extras.
                        for (int recurrence : (Set<Integer>) ThemeCalendarUtils.expandRecurrence(dtStart, dtEnd, ((TimelineInputView) presenter.first).getRecurrence())) {
                            ((Editor) presenter.second).put("RECURRENCE", recurrence);
                        }
                        // update row
                        TimetableHelper.updateTimetableRow((Editor) presenter.second);
                    } else {
                        // One insert runs per recurrence value, reusing the same Editor with only
                        // RECURRENCE changed. An empty set inserts nothing, yet the save still
                        // reports success.
                        for (int recurrence : (Set<Integer>) ThemeCalendarUtils.expandRecurrence(dtStart, dtEnd, ((TimelineInputView) presenter.first).getRecurrence())) {
                            ((Editor) presenter.second).put("RECURRENCE", recurrence);
                            // insert row
                            TimetableHelper.insertTimetableEntry((Editor) presenter.second);
                        }
                    }
                } catch (Throwable tr) {
                    // On any failure the error is logged and the screen closes without setResult,
                    // so the caller receives the default canceled result.
                    Log.e("Error:timeline", "Error when save subject.", tr);
                    finish();
                    return true;
                }
                setResult(-1);
                finish();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        Intent intent = getIntent();
        // Without an intent, a fresh Editor from EditorFactory is used. Otherwise the extras are
        // wrapped, so the _ID extra decides between edit and insert.
        presenter.second = intent == null ? EditorFactory.create() : StaticHelpers.extrasEditor(intent);
        ((TimelineInputView) presenter.first).setSingleSelected(((Editor) presenter.second).hasKey("_ID"));
        TimelineInputView inputView = (TimelineInputView) presenter.first;
        IEditor editor = (Editor) presenter.second;
        inputView.setTitle(editor.getString("TITLE"));
        inputView.setLocation(editor.getString("LOCATION"));
        inputView.setTeacher(editor.getString("TEACHER"));
        inputView.setDescription(editor.getString("DESCRIPTION"));
        long dtStart = editor.getLong("DT_START", 0L);
        long dtEnd = editor.getLong("DT_END", 0L);
        long currentTime = editor.getLong("KEY.INTENT.CURRENT.TIME", 0L);
        EventDateTimeView dateTimeView;
        // The stored range is reused only when both ends are nonzero.
        if (dtStart != 0L && dtEnd != 0L) {
            dateTimeView = inputView.timeInput;
            dateTimeView.start.setTimeInMillis(dtStart);
            dateTimeView.end.setTimeInMillis(dtEnd);
        } else {
            // no stored range: start at the given current time, end 60 minutes and 3 months later
            Calendar calendar = ThemeCalendarUtils.calendarFrom(currentTime);
            long start = calendar.getTimeInMillis();
            calendar.add(Calendar.MINUTE, 60);
            // For example, a start of 08:00 gives an end of 09:00 three months later. If the
            // target month is shorter, Calendar.add clamps the day to that month's last day.
            calendar.add(Calendar.MONTH, 3);
            long end = calendar.getTimeInMillis();
            dateTimeView = inputView.timeInput;
            dateTimeView.start.setTimeInMillis(start);
            dateTimeView.end.setTimeInMillis(end);
        }
        dateTimeView.update();
        int recurrence = editor.getInteger("RECURRENCE", 0);
        // A missing or 0 RECURRENCE falls back to the day of week of the current time, as a
        // Calendar.DAY_OF_WEEK value from 1 (Sunday) to 7 (Saturday). For example, a Wednesday
        // checks 4.
        inputView.setCheckedFor(recurrence == 0 ? ThemeCalendarUtils.calendarAt(currentTime).get(Calendar.DAY_OF_WEEK) : recurrence);
    }
}
