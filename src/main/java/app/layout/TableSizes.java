package app.layout;

/**
 * A timetable's sizes in pixels and its header texts (content: an app.schedule.ContentUpdater).
 */
public final class TableSizes {
    public int indexWidth;
    public int separatorHeight;
    public int textPadding;
    public Object content;
}
