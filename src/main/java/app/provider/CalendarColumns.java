package app.provider;

/**
 * Calendars columns of a calendar list row.
 */
public final class CalendarColumns {
    public static final String[] PROJECTION = {"_id", "account_name", "calendar_displayName",
            "calendar_color", "visible"};

    private CalendarColumns() {
    }
}
