/*
 * Handles a choice in a popup menu opened for a list row. The kind, fixed at construction, decides
 * which activity the host is and what the data holds. Kind 1 edits a reminder AdConfig, asks to
 * confirm its deletion, or reports missing data and refreshes. Kind 0 opens the timetable editor
 * for a time. Any other kind adds a schedule event: through the app's own input screen when
 * calendar permissions are granted, and through the system calendar's insert screen otherwise.
 */
package app.tkb.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.CalendarContract;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import androidx.fragment.app.StaticHelpers;

import jaltelix.app.tkb.R;
import jaltelix.app.tkb.TkbTimetableMainActivity;
import jaltelix.app.tkb.reminder.ReminderMainActivity;
import jaltelix.app.tkb.schedule.ScheduleInputActivity;
import jaltelix.app.tkb.schedule.ScheduleMainActivity;
import jaltelix.app.tkb.v2.TkbTimetableEditActivity;

import ads.config.AdConfig;

import app.activity.DrawerActivity;
import app.core.FallbackAction;

import app.reminder.ConfirmAction;

import app.helpers.Dialogs;

import helpers.ViewTimeUtils;

import message.MessageBar;

import java.util.Calendar;

public final class PopupMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final DrawerActivity host;
    public final Object data;
    public final int kind;

    public PopupMenuItemListener(final DrawerActivity host, final Object data, final int kind) {
        this.kind = kind;
        this.host = host;
        this.data = data;
    }

    @Override
    public final boolean onMenuItemClick(final MenuItem item) {
        switch (kind) {
            case 1: {
                final ReminderMainActivity activity = (ReminderMainActivity) host;
                AdConfig adConfig = (AdConfig) data;
                // A null config comes from a reminder row that had no config attached. This is the
                // only path that returns false.
                if (adConfig == null) {
                    final View rootView = activity.findViewById(R.id.id_root);
                    // This message bar gets duration -1, where the schedule screen's message bar
                    // in ActionConsumer gets 0.
                    MessageBar.make(rootView, rootView.getResources().getText(R.string.reminder_message_data_not_found), -1)
                            .show();
                    activity.launcher.refresh();
                    return false;
                } else if (item.getItemId() == R.id.id_menu_action_edit) {
                    activity.editItem(adConfig);
                } else if (item.getItemId() == R.id.id_menu_action_delete) {
                    // Deletion is deferred to ConfirmAction and runs only if the dialog is
                    // confirmed.
                    Dialogs.showConfirmDialog(activity, R.string.reminder_message_confirm_delete, new ConfirmAction(activity, adConfig, 0));
                }
                return true;
            }
            case 0: {
                TkbTimetableMainActivity activity = (TkbTimetableMainActivity) host;
                Long currentTime = (Long) data;
                if (item.getItemId() == R.id.id_menu_action_edit) {
                    Intent intent = new Intent(activity, TkbTimetableEditActivity.class);
                    // Unboxing a null time here fails with NullPointerException. The extra key
                    // differs from the schedule branch's key, so each target activity must read
                    // its own key.
                    intent.putExtra("KEY.IT.CURRENT.TIME", Long.valueOf(currentTime));
                    activity.reminderLauncher.launch(intent);
                }
                return true;
            }
            default: {
                final ScheduleMainActivity activity = (ScheduleMainActivity) host;
                final Long CURRENT_TIME = (Long) data;
                // Only the add-event item acts; any other item is consumed without effect.
                if (item.getItemId() == R.id.id_menu_action_add_event) {
                    // With calendar permissions the app's own input screen handles the event.
                    // Without them, creating the event is handed to the system calendar app.
                    if (StaticHelpers.hasCalendarPermissions(activity)) {
                        Intent intent = new Intent(activity, ScheduleInputActivity.class)
                                .putExtra("KEY.INTENT.CURRENT.TIME", CURRENT_TIME);
                        activity.launcher.launch(intent);
                    } else {
                        // The fallback is built before the try block so that the catch handler can
                        // run it.
                        final FallbackAction fallback = new FallbackAction(activity, 3, CURRENT_TIME);
                        // Falls back when no calendar app handles the insert intent.
                        try {
                            Calendar calendar = ViewTimeUtils.toCalendar(CURRENT_TIME);
                            long beginTime = calendar.getTimeInMillis();
                            // The end time is one hour after the start. For example, a start of
                            // 14:00 gives an end of 15:00, and the two millisecond values differ
                            // by 3,600,000.
                            calendar.add(Calendar.HOUR, 1);
                            long oneHourLater = calendar.getTimeInMillis();
                            // The "allDay" key is the same string as
                            // CalendarContract.EXTRA_EVENT_ALL_DAY, so the event is inserted with
                            // a start and end time rather than as an all-day event.
                            activity.startActivity(new Intent(Intent.ACTION_INSERT)
                                    .setData(CalendarContract.Events.CONTENT_URI)
                                    .putExtra("allDay", false)
                                    .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, beginTime)
                                    .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, oneHourLater));
                        } catch (ActivityNotFoundException e) {
                            Log.e("ERROR:events", "Error when add events.", e);
                            fallback.run();
                        }
                    }
                }
                return true;
            }
        }
    }
}
