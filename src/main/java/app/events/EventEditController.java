package app.events;

/**
 * State of a calendar event editor: the event's values, its EventInputLayout and the calendar
 * selector. EventLoader fills all three.
 */
public final class EventEditController {
    public Object values;
    public Object inputLayout;
    public Object calendarSelector;
}
