package app.schedule;

/**
 * The two listeners a schedule row is wired with (ActionConsumer kind 5): its option icon and
 * its item click, each an app.calendar.TimeSlotListener.
 */
public class ItemHandler {
    public Object optionIconListener;
    public Object itemClickListener;
}
