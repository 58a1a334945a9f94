package app.items;

/**
 * A calendar list row as the provider gave it; header rows hold KEY.HEADER.INFO.
 */
public interface CalendarEntry extends CalendarItem {
}
