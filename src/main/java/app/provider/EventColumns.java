package app.provider;

/**
 * Events columns an event editor reads, and the keys they are stored under.
 */
public final class EventColumns {
    public static final String[] PROJECTION = {"_id", "calendar_id", "title", "eventLocation",
            "description", "dtstart", "dtend", "duration", "rrule", "allDay"};
    public static final String[] VALUE_KEYS = PROJECTION;

    private EventColumns() {
    }
}
