/*
 * Edits the timetable entries of one weekday, taken from the time passed in KEY.IT.CURRENT.TIME.
 * onCreate hands that time to the input layout. onPostCreate loads the stored events for it and
 * builds AM and PM rows in the layout's table, depending on orientation and display settings. The
 * save action writes each input row back as a recurring event for that weekday, matching existing
 * events by RRULE and STT to decide between update and insert.
 */
package jaltelix.app.tkb.v2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TableLayout;

import jaltelix.app.tkb.R;
import jaltelix.app.tkb.v2.view.TimetableInputLayout;
import jaltelix.lib.Editor;

import app.activity.AppSettings;

import base.BaseActivity;

import message.MessageBar;

import entityutil.EntityAccess;

import utils.TextViewUtils;

import app.timetable.TimetableHelper;

import app.widget.EventViewBinder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import jalbetor.TimetableDao;

import ui.timetable.ScheduleTable;
import ui.timetable.TimetableBase;

/**
 * The activity to update time table content for time interval.
 */
public class TkbTimetableEditActivity extends BaseActivity {

    /**
     * Time in milli seconds.
     */
    public long currentTime = 0;

    /**
     * The input layout for grid content.
     */
    public TimetableInputLayout inputLayout;

    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v2_tkb_timetable_input_activity);
        TimetableHelper.wrap(this).setupNavigation();

        // Defaults to 0, the epoch, when the extra is missing. onPostCreate and the save action
        // both read this field, so it has to be set here, before either of them runs.
        currentTime = getIntent().getLongExtra("KEY.IT.CURRENT.TIME", 0);

        inputLayout = findViewById(R.id.id_tkb_timetable_input_layout);
        inputLayout.setTimeInMillis(currentTime);
    }

    @Override public final boolean onOptionsItemSelected(MenuItem item) {
        final int menuItemId = item.getItemId();

        if (menuItemId == R.id.id_menu_action_save) {
            final List<Editor> inputData = inputLayout.getInputData();

            // A null result finishes without calling setResult, so the caller receives
            // RESULT_CANCELED.
            if (inputData == null) {
                // No data for save.
                finish();
            }
            else {
                // Create a database open helper instance.
                final TimetableDao dao = new TimetableDao(this, 1);
                final Calendar calendar = TextViewUtils.toCalendar(currentTime);
                // Calendar numbers days from Sunday = 1 to Saturday = 7, so a time that falls on a
                // Monday is stored with recurrence 2.
                final int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);

                // Save data.
                try {
                    // The existing recurring events are loaded once, before any writes, so rows
                    // inserted during this loop are never matched by later input rows.
                    final List<Editor> eventsByDay = dao.getRecurringEvents(dayOfWeek);
                    final Iterator<Editor> it = inputData.iterator();

                    while (it.hasNext()) {
                        final Editor editor = it.next();

                        {
                            // Every saved row gets category 1 and this weekday as its recurrence.
                            editor.put("CATEGORIES_ID", 1);
                            editor.put("RECURRENCE", dayOfWeek);
                        }

                        // Check for matching existing data.
                        Editor oldData = null;
                        checkExistingEvent: {
                            if (!eventsByDay.isEmpty()) {

                                // Set data to compare.
                                final String rRule = editor.getString("RRULE");
                                final Integer stt = editor.getInteger("STT");

                                // Try to find matched event.
                                final Iterator<Editor> eventIterator = eventsByDay.iterator();

                                while (eventIterator.hasNext()) {
                                    final Editor event = eventIterator.next();

                                    // A match needs the same RRULE, ignoring case, and the same
                                    // STT value. The first match wins, and the labeled break ends
                                    // the search with oldData set.
                                    if (event.asString("RRULE").equalsIgnoreCase(rRule)
                                        && event.equalsValue("STT", stt.intValue())) {
                                        // Setup editor for content matched.
                                        oldData = event;
                                        break checkExistingEvent;
                                    }
                                }
                            }
                        }

                        // Insert data.
                        if (oldData == null) {
                            // Without a match a new recurrence is inserted; with a match it is
                            // updated, and the matched stored event is passed along with the new
                            // values.
                            dao.insertRecurrence(dayOfWeek, editor);
                        }
                        else {
                            dao.updateRecurrence(dayOfWeek, editor, oldData);
                        }
                    }
                }
                catch (Throwable ignore) {
                    // Any failure stops the loop at the failing row, logs it, shows an error bar
                    // and returns, keeping the activity open. Rows written earlier in the loop are
                    // not undone by this code.
                    Log.e("ERROR", "[registerOnTable] Error when save data.", ignore);

                    final View root = findViewById(R.id.id_root);
                    final int[] styleAttrs = MessageBar.STYLE_ATTRS;
                    final CharSequence text = root.getResources().getText(R.string.message_error_save);
                    MessageBar.make(root, text, -1).show();
                    return true;
                }

                // Set result OK and back.
                setResult(Activity.RESULT_OK);
                finish();
            }

            return true;
        }

        // Other menu items go to the base class.
        return super.onOptionsItemSelected(item);
    }

    @Override public final void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        final TimetableDao dao = new TimetableDao(this, 1);
        // Loads the stored events for the passed time; they are bound into whichever rows are
        // created below.
        final ArrayList allData = dao.getEventsAt(currentTime);

        processData: {
            final TimetableInputLayout view = inputLayout;

            final boolean landscape = AppSettings.isLandscape();

            final AppSettings amSettings = AppSettings.instance;
            // When AppSettings.instance is null, both halves are shown. Otherwise a half is shown
            // only if its flag is exactly TRUE, so a missing flag hides it.
            final boolean am = amSettings == null
                || Boolean.TRUE.equals(EntityAccess.getBoolean(amSettings, "KEY.SHOW.AM"));

            final AppSettings pmSettings = AppSettings.instance;
            final boolean pm = pmSettings == null
                || Boolean.TRUE.equals(EntityAccess.getBoolean(pmSettings, "KEY.SHOW.PM"));

            if (landscape) {
                final ScheduleTable scheduleView = view.table;
                scheduleView.bindHeaderText();

                final Context context = scheduleView.getContext();
                // Landscape always builds separate AM and PM row sets, stored on the table, with a
                // bordered separator between them only when both halves are shown; a hidden half
                // stays null.
                final ArrayList sessionGrid_AM = scheduleView.amSlots = am
                    ? scheduleView.createRows(context, true)
                    : null;

                // Add separator if needs.
                if (am && pm) {
                    View separator = new View(context);
                    separator.setLayoutParams(new TableLayout.LayoutParams(
                        TableLayout.LayoutParams.MATCH_PARENT, scheduleView.sizes.separatorHeight));
                    TimetableBase.applyCellBorder(separator);
                    scheduleView.addView(separator);
                }

                // Create timetableView PM rows.
                final ArrayList sessionGrid_PM = scheduleView.pmSlots = pm
                    ? scheduleView.createRows(context, true)
                    : null;

                final EventViewBinder binder = new EventViewBinder(allData);
                binder.putList("AM", sessionGrid_AM);
                binder.putList("PM", sessionGrid_PM);
            }
            else {
                final ScheduleTable scheduleView = view.table;
                scheduleView.bindRowText(am, pm);

                final Context context = scheduleView.getContext();

                if (am & pm) {
                    // In portrait with both halves shown, one combined row list is stored in rows,
                    // and every event is bound into a copy of it.
                    final ArrayList sessionGrid = scheduleView.rows = scheduleView.createRows(context, false);

                    new EventViewBinder(allData).bindAll(new ArrayList<>(sessionGrid));
                }
                else {
                    // Create timetableView AM rows.
                    scheduleView.amSlots = am
                        ? scheduleView.createRows(context, true)
                        : null;

                    // Create timetableView PM rows.
                    scheduleView.pmSlots = pm
                        ? scheduleView.createRows(context, true)
                        : null;

                    // With only one half shown, the other slot list stays null, and the binder
                    // receives null under that key.
                    final EventViewBinder binder = new EventViewBinder(allData);
                    binder.putList("AM", scheduleView.amSlots);
                    binder.putList("PM", scheduleView.pmSlots);
                }
            }
        }
    }

    @Override public final boolean onCreateOptionsMenu(Menu menu) {
        final MenuInflater inflater = getMenuInflater();
        // Inflates the save action that onOptionsItemSelected handles.
        inflater.inflate(R.menu.menu_action_save, menu);
        return super.onCreateOptionsMenu(menu);
    }
}
