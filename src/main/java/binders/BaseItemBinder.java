package binders;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

import jaltelix.lib.Editor;

import app.calendar.events.ScheduleItemView;

/**
 * Fills an event row. Subclasses bind their own rows; bindOther binds a calendar-provider event
 * (lower-case column keys).
 */
public abstract class BaseItemBinder {
    /** The formats rows use: shortFormatter is a java.text.DateFormat for times. */
    public static final class Formats {
        public final Object shortFormatter;

        Formats(Locale locale) {
            shortFormatter = locale == null
                    ? DateFormat.getTimeInstance(DateFormat.SHORT)
                    : DateFormat.getTimeInstance(DateFormat.SHORT, locale);
        }
    }

    public final int kind;
    public final Formats formatter;

    /** A null locale uses the device's. */
    public BaseItemBinder(int kind, Locale locale) {
        this.kind = kind;
        this.formatter = new Formats(locale);
    }

    public abstract void bindItem(ScheduleItemView view, Object data);

    public void bindOther(ScheduleItemView view, Editor editor) {
        view.setTag(editor);
        view.setTitle(editor.getString("title"));
        view.setLocation(editor.getString("eventLocation"));
        view.setDescription(editor.getString("description"));
        boolean allDay = Boolean.TRUE.equals(editor.getBoolean("allDay"));
        view.setAllday(allDay);
        if (!allDay) {
            Long start = editor.getLong("dtstart");
            view.setTime(start == null ? null : ((DateFormat) formatter.shortFormatter).format(new Date(start)));
        }
    }
}
