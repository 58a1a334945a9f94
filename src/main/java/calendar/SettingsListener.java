package calendar;

/**
 * Told when a calendar row of the calendar settings list is checked or unchecked.
 */
public interface SettingsListener {
    void onCalendarChecked(Object calendar, boolean visible);
}
