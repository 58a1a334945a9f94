/*
 * Edits one reminder and saves it to TBL_REMINDER_V01. onCreate builds presenter, a pair whose
 * second part is the repository. onPostCreate puts a ReminderEditor filled from the intent extras
 * into presenter.first and shows it in inputView. Saving copies the view back into that editor,
 * updates or inserts the row, and schedules the alarm through AlarmBroadcastReceiver. Delete asks
 * for confirmation and hands the choice to a ConfirmListener. An RID of -1 marks a reminder not
 * yet stored, and it decides both the save path and the delete item's state.
 */
package jaltelix.app.tkb.reminder;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import jaltelix.app.tkb.R;
import jaltelix.lib.reminder.view.ReminderInputView;

import base.BaseActivity;
import base.AppInit;
import app.core.VideoController;
import app.core.PreferenceEntry;

import app.timetable.TimetableHelper;

import jalbetor.TimetableOpenHelper;

import app.helpers.Dialogs;

import editors.ConfirmListener;
import editors.ReminderEditor;

import app.tkb.listeners.ActionConsumer;

import app.locale.AppLocale;

import message.MessageBar;

import repository.ReminderRepository;

import app.schedule.ContentUpdater;

import store.ValueStore;
import entityutil.EntityAccess;

public class ReminderInputActivity extends BaseActivity {
    public PreferenceEntry presenter;
    public ReminderInputView inputView;
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        AppInit.init();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reminder_input_activity);
        TimetableHelper.wrap(this).setupNavigation();
        inputView = (ReminderInputView) findViewById(R.id.id_reminder_input);
        inputView.setLocale(AppLocale.locale);
        ReminderRepository reminderRepo = new ReminderRepository(new TimetableOpenHelper(this, 1));
        presenter = new PreferenceEntry(reminderRepo, 17);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_action_reminder, menu);
        MenuItem deleteItem = menu.findItem(R.id.id_menu_action_delete);
        // The delete item gets true only when an editor is present and it holds a stored row id.
        new ActionConsumer(2, deleteItem)
            .accept(presenter.first != null
                && ((ReminderEditor) presenter.first).getId() != -1);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.id_menu_action_save) {
            // A blank title blocks saving: a message is shown and the activity stays open.
            if (TextUtils.isEmpty(inputView.getTitle())) {
                String message = getString(R.string.message_required, getString(R.string.reminder_hint_title));
                MessageBar.make(findViewById(R.id.id_root), message, -1).show();
            } else {
                AlarmBroadcastReceiver receiver = new AlarmBroadcastReceiver();
                ReminderEditor reminder = (ReminderEditor) presenter.first;
                reminder.put("TITLE", inputView.getTitle());
                reminder.put("MESSAGE", inputView.getMessage());
                reminder.put("TIME", Long.valueOf(inputView.getTime()));
                reminder.put("RECURRENCE", inputView.getRecurrenceValue());
                ReminderRepository reminderRepo = (ReminderRepository) presenter.second;
                // break save skips setResult(RESULT_OK), but finish still runs. A failed insert or
                // any error therefore closes the screen without an OK result.
                save:
                {
                    try {
                        int reminderId;
                        // An existing id means the row is updated by RID and its earlier alarm is
                        // cancelled before the new one is scheduled.
                        if (reminder.getId() != -1) {
                            reminderId = reminder.getId();
                            SQLiteDatabase db = reminderRepo.helper.openHelper.getWritableDatabase();
                            ContentUpdater update = new ContentUpdater(db, "TBL_REMINDER_V01");
                            update.values = ReminderRepository.toValues(reminder);
                            update.whereClause = "RID".concat("=?");
                            update.whereArgs = new String[]{Integer.toString(reminder.getId())};
                            // After the row is written, the old alarm is cancelled with a
                            // PendingIntent built from the same request code and receiver class as
                            // in scheduleAlarm.
                            update.updateChecked();
                            ((AlarmManager) getSystemService(ALARM_SERVICE))
                                    .cancel(PendingIntent.getBroadcast(this, reminderId,
                                    new Intent(this, AlarmBroadcastReceiver.class), PendingIntent.FLAG_IMMUTABLE));
                            // The boot receiver is disabled here, but scheduleAlarm below enables
                            // it again when scheduling succeeds.
                            ComponentName componentName = new ComponentName(this, BootBroadcastReceiver.class);
                            getPackageManager().setComponentEnabledSetting(componentName,
                                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                                    PackageManager.DONT_KILL_APP);
                        } else {
                            SQLiteDatabase db = reminderRepo.helper.openHelper.getWritableDatabase();
                            VideoController insert = new VideoController(db, "TBL_REMINDER_V01");
                            insert.values = ReminderRepository.toValues(reminder);
                            long rowId = insert.insert(true);
                            // -1 means the insert failed, so no alarm is scheduled.
                            if (rowId == -1L) {
                                break save;
                            }
                            // The new row id, narrowed to int, becomes the reminder id that
                            // scheduleAlarm uses as the request code and that onReceive uses as
                            // the notification id.
                            reminderId = Long.valueOf(rowId).intValue();
                        }
                        receiver.scheduleAlarm(this, reminder.getTime(), reminderId, reminder.getRecurrence());
                    } catch (Throwable e) {
                        Log.e("ERROR:reminder", "Error when save reminder.", e);
                        break save;
                    }
                    setResult(RESULT_OK);
                }
                finish();
            }
            return true;
        }
        if (itemId == R.id.id_menu_action_delete) {
            Dialogs.showConfirmDialog(this, R.string.reminder_message_confirm_delete,
                new ConfirmListener(0, this));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        Intent intent = getIntent();

        ValueStore values = new ReminderEditor();
        // Missing extras give a new reminder: RID -1, TIME 0, RECURRENCE 0, COLOR 0 and VISIBLE
        // true.
        values.put("RID", Integer.valueOf(intent.getIntExtra("RID", -1)));
        values.put("TITLE", intent.getStringExtra("TITLE"));
        values.put("MESSAGE", intent.getStringExtra("MESSAGE"));
        values.put("TIME", Long.valueOf(intent.getLongExtra("TIME", 0L)));
        values.put("RECURRENCE", Integer.valueOf(intent.getIntExtra("RECURRENCE", 0)));
        values.put("COLOR", Integer.valueOf(intent.getIntExtra("COLOR", 0)));
        values.put("VISIBLE", Boolean.valueOf(intent.getBooleanExtra("VISIBLE", true)));
        // This replaces the editor that the menu and save code later read from presenter.first as
        // a ReminderEditor.
        presenter.first = values;

        inputView.setTitle(EntityAccess.getString((ReminderEditor) values, "TITLE"));
        inputView.setMessage(EntityAccess.getString((ReminderEditor) presenter.first, "MESSAGE"));
        inputView.setTime(((ReminderEditor) presenter.first).getTime());
        inputView.setRecurrenceValue(((ReminderEditor) presenter.first).getRecurrence());
    }
}
