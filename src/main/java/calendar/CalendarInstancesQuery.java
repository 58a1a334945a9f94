package calendar;

import android.content.ContentResolver;
import android.os.Handler;
import android.os.Looper;

/**
 * The worker handler that queries calendar instances, with the columns read and the keys they are
 * stored under. While not enabled, loads report null.
 */
public class CalendarInstancesQuery extends Handler {
    public static final String[] PROJECTION = {
            "event_id", "title", "eventLocation", "description", "dtstart", "dtend", "duration", "rrule", "allDay"
    };
    public static final String[] FIELD_NAMES = PROJECTION;

    public final ContentResolver contentResolver;
    public boolean enabled = true;

    public CalendarInstancesQuery(Looper looper, ContentResolver contentResolver) {
        super(looper);
        this.contentResolver = contentResolver;
    }
}
