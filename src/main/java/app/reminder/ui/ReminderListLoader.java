package app.reminder.ui;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.StaticHelpers;

import jaltelix.app.tkb.R;
import jaltelix.lib.reminder.view.ReminderAdapterView;

import app.core.PreferenceEntry;

import binding.ItemBinder;

import editors.ReminderEditor;

import inject.InstanceProvider;

import jalbetor.TimetableOpenHelper;

import repository.ReminderRepository;

import java.util.ArrayList;

/**
 * Loads the reminders (ordered by TIME) into the list adapter and binds each row: the title,
 * struck through once the reminder is no longer due, and the message. The row view is tagged
 * with its reminder for the option popup.
 */
public final class ReminderListLoader implements ItemBinder, InstanceProvider {
    public final Context context;
    public final ReminderAdapter adapter;
    /** Kind 22: the list source; queryReminders reads this provider from second. */
    public final PreferenceEntry source = new PreferenceEntry(this, 22);
    private ReminderRepository repository;

    public ReminderListLoader(Context context, ReminderAdapter adapter) {
        this.context = context;
        this.adapter = adapter;
    }

    /** The reminder repository, opened on first use and kept. */
    @Override
    public Object get() {
        if (repository == null) {
            repository = new ReminderRepository(new TimetableOpenHelper(context, 1));
        }
        return repository;
    }

    /** Rereads the reminders and rebinds the list. */
    public void refresh() {
        ArrayList reminders = PreferenceEntry.queryReminders(source);
        adapter.clearItems();
        adapter.items.addAll(reminders);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onBind(View view, Object item) {
        ReminderEditor reminder = (ReminderEditor) item;
        ReminderAdapterView row = view.findViewById(R.id.id_reminder_item);
        row.setTitleWithStrike(reminder.getString("TITLE"), StaticHelpers.isReminderDue(reminder.getRecurrence(), reminder.getTime()));
        row.setMessage(reminder.getString("MESSAGE"));
        row.setTag(item);
    }
}
