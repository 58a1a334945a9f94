/*
 * Routes one accepted value to a UI target. The integer kind, fixed at construction, decides how
 * the target and the value are cast and wired. Kinds 0 to 6 cover selecting an index on the
 * timetable screen, setting a RecyclerView adapter, showing or hiding a menu item, wiring click
 * listeners on list rows, and showing a message bar. Any other kind falls to the default branch,
 * which treats the pair as a settings view and a checkable item.
 */
package app.tkb.listeners;

import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import jaltelix.app.tkb.R;
import jaltelix.app.tkb.TkbTimetableMainActivity;
import jaltelix.app.tkb.reminder.ReminderMainActivity;
import jaltelix.app.tkb.schedule.ScheduleMainActivity;
import jaltelix.lib.calendar.events.view.CalendarSettingsView;
import jaltelix.lib.calendar.events.view.ScheduleAdapterView;
import jaltelix.lib.reminder.view.ReminderAdapterView;

import app.calendar.CheckChangeListener;
import app.calendar.CheckClickListener;
import app.calendar.CheckableHost;
import app.calendar.TimeSlotListener;
import app.calendar.events.CheckableItemView;
import app.consumer.ValueConsumer;
import app.schedule.ItemHandler;
import message.MessageBar;

/**
 * Each instance holds one kind and one target, and both are cast on every accept call. A target or
 * value of the wrong type therefore fails with ClassCastException when accept runs, not when the
 * instance is built.
 */
public final class ActionConsumer implements ValueConsumer {
    public final int kind;
    public final Object target;

    public ActionConsumer(final int kind, final Object args) {
        this.kind = kind;
        this.target = args;
    }

    // The kind selects which target type receives the value.
    @Override
    public final void accept(final Object arg) {
        switch (kind) {
            // Kind 6 gives the item a click listener bound to the host and forces it unchecked.
            case 6: {
                CheckableHost host = (CheckableHost) target;
                CheckableItemView item = (CheckableItemView) arg;
                item.setOnClickListener(new CheckClickListener(host, 1));
                item.setCheckedFixed(false);
                break;
            }
            // Java matches a switch by its labels, so this branch catches every kind from 7 upward
            // and every negative kind, even though it is written before the other cases.
            default: {
                CalendarSettingsView settingsView = (CalendarSettingsView) target;
                CheckableItemView item = (CheckableItemView) arg;
                item.setOnCheckedChangeListener(new CheckChangeListener(settingsView, 0));
                break;
            }
            case 2:
                ((MenuItem) target).setVisible((Boolean) arg);
                break;
            case 4: {
                ScheduleMainActivity activity = (ScheduleMainActivity) target;
                int messageId = (Integer) arg;
                // The message bar is anchored to the activity's root view, so that view must exist
                // in the current layout.
                View rootView = activity.findViewById(R.id.id_root);
                MessageBar.make(rootView, rootView.getResources().getText(messageId), 0).show();
                break;
            }
            case 5: {
                ItemHandler handler = (ItemHandler) target;
                View view = (View) arg;
                // The schedule item is looked up inside the accepted row view. If the row has no
                // view with that id, the next line fails with a null item.
                ScheduleAdapterView item = (ScheduleAdapterView) view.findViewById(R.id.id_item);
                // Both listeners stored on the handler are cast to TimeSlotListener, so each must
                // implement it.
                item.setOptionIconOnClickListener((TimeSlotListener) handler.optionIconListener);
                item.setOnItemClickListener((TimeSlotListener) handler.itemClickListener);
                break;
            }
            case 1:
                ((RecyclerView) target).setAdapter((RecyclerView.Adapter) arg);
                break;
            case 3: {
                ReminderMainActivity activity = (ReminderMainActivity) target;
                View view = (View) arg;
                ReminderAdapterView item = view.findViewById(R.id.id_reminder_item);
                // The option listener uses kind 1, which opens the events popup menu for this
                // reminder row.
                item.setOptionIconOnClickListener(new ItemOptionClickListener(activity, item, 1));
                break;
            }
            case 0:
                ((TkbTimetableMainActivity) target).selector.select((Integer) arg);
                break;
        }
    }
}
