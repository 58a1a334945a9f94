package app.calendar;

import android.widget.CompoundButton;

import jaltelix.lib.calendar.events.view.CalendarSettingsView;

/**
 * Kind 0: a calendar row's check box tells the settings list's listener which calendar (the box's
 * tag) is now shown or hidden.
 */
public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final CalendarSettingsView settingsView;
    public final int kind;

    public CheckChangeListener(CalendarSettingsView settingsView, int kind) {
        this.settingsView = settingsView;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (settingsView.listener != null) {
            settingsView.listener.onCalendarChecked(button.getTag(), isChecked);
        }
    }
}
