/*
 * Reacts to a tap on a list row's option icon. The kind, fixed at construction, sets what the host
 * and the data are. Kind 0 opens the timetable popup menu with the row's time. Kind 1 opens the
 * events popup menu with an AdConfig read from the reminder row. Any other kind forwards the tap
 * and the schedule row's time to an optional TimeSlotListener. Choices made in either popup go to
 * PopupMenuItemListener under the same kind number.
 */
package app.tkb.listeners;

import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupMenu;

import jaltelix.app.tkb.R;
import jaltelix.app.tkb.TkbTimetableMainActivity;
import jaltelix.app.tkb.reminder.ReminderMainActivity;
import jaltelix.app.tkb.v2.view.TimetableAdapterView;
import jaltelix.lib.calendar.events.view.ScheduleAdapterView;
import jaltelix.lib.reminder.view.ReminderAdapterView;

import app.calendar.TimeSlotListener;

import ads.config.AdConfig;

import helpers.ViewTimeUtils;

public final class ItemOptionClickListener implements View.OnClickListener {
    /**
     * The host is typed as KeyEvent.Callback because both Activity and View implement it.
     * Activities are used for kinds 0 and 1, and a schedule row view for the default kind.
     */
    public final KeyEvent.Callback host;
    public final Object data;
    public final int kind;

    public ItemOptionClickListener(final KeyEvent.Callback host, final Object data, final int kind) {
        this.kind = kind;
        this.host = host;
        this.data = data;
    }

    @Override
    public final void onClick(final View v) {
        switch (kind) {
            default: {
                ScheduleAdapterView itemView = (ScheduleAdapterView) host;
                TimeSlotListener listener = (TimeSlotListener) data;
                // With no listener the tap does nothing.
                if (listener != null) {
                    listener.onTimeSlotSelected(v, itemView.getTimeInMillis());
                }
                break;
            }
            case 0: {
                TkbTimetableMainActivity activity = (TkbTimetableMainActivity) host;
                // The time is read when the icon is tapped, not when the listener is made, so the
                // menu carries the row's current time.
                Long timeInMillis = ((TimetableAdapterView) data).getTimeInMillis();
                PopupMenu popupMenu = new PopupMenu(activity, v);
                popupMenu.inflate(R.menu.menu_popup_timetable);
                popupMenu.setOnMenuItemClickListener(new PopupMenuItemListener(activity, timeInMillis, 0));
                popupMenu.show();
                break;
            }
            case 1: {
                final ReminderMainActivity activity = (ReminderMainActivity) host;
                // This may yield null. PopupMenuItemListener kind 1 handles a null config by
                // reporting that the data was not found and refreshing the list.
                AdConfig adConfig = (AdConfig) ViewTimeUtils.fromView((ReminderAdapterView) data, AdConfig.class);
                PopupMenu popupMenu = new PopupMenu(activity, v);
                popupMenu.inflate(R.menu.menu_popup_events);
                popupMenu.setOnMenuItemClickListener(new PopupMenuItemListener(activity, adConfig, 1));
                popupMenu.show();
                break;
            }
        }
    }
}
