package app.core;

import android.content.ClipDescription;
import android.content.ContentValues;
import android.database.sqlite.SQLiteClosable;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import app.calendar.view.EventOrderComparator;
import jalbetor.TimetableDao;
import listeners.Listener;

/**
 * Merged helper with three uses: an insert of values into a table; the day loader of the
 * calendar screen (a worker handler, and the zero-padded 24 h format events are ordered by); and
 * a content description before API 25 (uri, description, link).
 */
public final class VideoController {
    public final Object owner;
    public final Object table;
    public Object values;
    public final Object handler;
    public final Object dateFormat;
    /** The calendar screen's task store: with it set, each loaded day also gets the app's tasks (category 3). */
    public TimetableDao tasks;

    public VideoController(SQLiteDatabase database, String table) {
        this.owner = database;
        this.table = table;
        this.handler = null;
        this.dateFormat = null;
    }

    public VideoController(Uri uri, ClipDescription description, Uri linkUri) {
        this.owner = uri;
        this.table = description;
        this.values = linkUri;
        this.handler = null;
        this.dateFormat = null;
    }

    /** The calendar screen's loader: day loads are posted on handler. */
    public VideoController(Handler handler) {
        this.owner = null;
        this.table = null;
        this.handler = handler;
        this.dateFormat = new SimpleDateFormat("HH:mm", Locale.ROOT);
    }

    /** Inserts values into table; with closeAfter the database is closed and failures wrapped. */
    public final long insert(boolean closeAfter) {
        SQLiteDatabase db = (SQLiteDatabase) owner;
        if (closeAfter) {
            try (SQLiteClosable closable = db) {
                return db.insertOrThrow((String) table, null, (ContentValues) values);
            } catch (Exception e) {
                throw new IllegalStateException("Failed to insert the entity.", e);
            }
        }
        return db.insertOrThrow((String) table, null, (ContentValues) values);
    }

    /**
     * Orders a loaded day (all-day events first, then by start) and hands it to listener on the
     * UI thread. A null list (source turned off) is passed on as null.
     */
    public static void update(VideoController controller, final Listener listener, final long day, List events) {
        ArrayList list = events == null ? null : new ArrayList(events);
        if (controller.tasks != null) {
            ArrayList tasks = controller.tasks.getEventsAt(day);
            if (!tasks.isEmpty()) {
                if (list == null) {
                    list = new ArrayList();
                }
                list.addAll(tasks);
            }
        }
        final ArrayList sorted = list;
        if (sorted != null) {
            Collections.sort(sorted, new EventOrderComparator(controller));
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.dispatchList(day, sorted));
    }
}
