// Stand-in for the system calendar provider (com.android.calendar, CalendarContract): Calendars, Events and day Instances from its own SQLite tables; tests and the launcher register it.
package calendarprovider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import java.util.Calendar;
import java.util.TimeZone;

public class CalendarProviderStub extends ContentProvider {
    public static final String AUTHORITY = "com.android.calendar";

    private static final int CALENDARS = 1;
    private static final int CALENDAR_ID = 2;
    private static final int EVENTS = 3;
    private static final int EVENT_ID = 4;
    private static final int INSTANCES_WHEN = 5;
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        MATCHER.addURI(AUTHORITY, "calendars", CALENDARS);
        MATCHER.addURI(AUTHORITY, "calendars/#", CALENDAR_ID);
        MATCHER.addURI(AUTHORITY, "events", EVENTS);
        MATCHER.addURI(AUTHORITY, "events/#", EVENT_ID);
        MATCHER.addURI(AUTHORITY, "instances/when/#/#", INSTANCES_WHEN);
    }

    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        // The tables live in an in-memory database, so every calendar and event is gone when the
        // process ends, unlike the system provider, which keeps them on disk.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE Calendars (_id INTEGER PRIMARY KEY, account_name TEXT, account_type TEXT,"
                + " calendar_displayName TEXT, calendar_color INTEGER, ownerAccount TEXT,"
                + " calendar_access_level INTEGER DEFAULT 700, visible INTEGER DEFAULT 1, sync_events INTEGER DEFAULT 1)");
        db.execSQL("CREATE TABLE Events (_id INTEGER PRIMARY KEY, calendar_id INTEGER, title TEXT,"
                + " eventLocation TEXT, description TEXT, dtstart INTEGER, dtend INTEGER, duration TEXT,"
                + " rrule TEXT, allDay INTEGER DEFAULT 0, eventTimezone TEXT, deleted INTEGER DEFAULT 0)");
        db.execSQL("CREATE TABLE Instances (_id INTEGER PRIMARY KEY, event_id INTEGER, begin INTEGER, end INTEGER,"
                + " calendar_id INTEGER, title TEXT, eventLocation TEXT, description TEXT, dtstart INTEGER,"
                + " dtend INTEGER, duration TEXT, rrule TEXT, allDay INTEGER, visible INTEGER,"
                + " calendar_displayName TEXT, calendar_color INTEGER)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Only the calendars, events and instances/when URIs are matched; the system provider also
        // serves attendees, reminders and other tables, whose URIs throw here.
        switch (MATCHER.match(uri)) {
            case CALENDARS:
                return db.query("Calendars", projection, selection, selectionArgs, null, null, sortOrder);
            case CALENDAR_ID:
                return db.query("Calendars", projection, where("_id=?", selection), withId(uri, selectionArgs),
                        null, null, sortOrder);
            case EVENTS:
                return db.query("Events", projection, where("deleted=0", selection), selectionArgs, null, null, sortOrder);
            case EVENT_ID:
                return db.query("Events", projection, where("deleted=0 AND _id=?", selection), withId(uri, selectionArgs),
                        null, null, sortOrder);
            case INSTANCES_WHEN:
                long begin = Long.parseLong(uri.getPathSegments().get(2));
                long end = Long.parseLong(uri.getPathSegments().get(3));
                expand(begin, end);
                return db.query("Instances", projection, selection, selectionArgs, null, null,
                        sortOrder != null ? sortOrder : "begin ASC");
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
    }

    /** Fills Instances with the occurrences of every event that overlap [begin, end]. */
    private void expand(long begin, long end) {
        db.delete("Instances", null, null);
        Cursor events = db.rawQuery("SELECT e._id, e.calendar_id, e.title, e.eventLocation, e.description,"
                + " e.dtstart, e.dtend, e.duration, e.rrule, e.allDay, c.visible, c.calendar_displayName,"
                + " c.calendar_color FROM Events e LEFT JOIN Calendars c ON c._id = e.calendar_id"
                + " WHERE e.deleted = 0", null);
        try {
            while (events.moveToNext()) {
                long start = events.getLong(5);
                boolean allDay = events.getInt(9) != 0;
                long length = events.isNull(6) ? parseDuration(events.getString(7)) : events.getLong(6) - start;
                String rrule = events.getString(8);
                // All-day events are stored at UTC midnights and belong to those dates in any zone.
                long from = allDay ? utcMidnightOfLocalDate(begin) : begin;
                long to = allDay ? utcMidnightOfLocalDate(end) : end;
                Calendar occurrence = Calendar.getInstance(allDay ? TimeZone.getTimeZone("UTC") : TimeZone.getDefault());
                occurrence.setTimeInMillis(start);
                // Only FREQ with DAILY, WEEKLY, MONTHLY or YEARLY, plus INTERVAL, COUNT and UNTIL,
                // shape the occurrences here; rule parts such as BYDAY are ignored and there are
                // no EXDATE or RDATE columns, all of which the system provider applies when it
                // expands instances.
                Recurrence rule = Recurrence.parse(rrule);
                for (int count = 0; rule.allows(count, occurrence.getTimeInMillis()); count++) {
                    long instanceBegin = occurrence.getTimeInMillis();
                    if (instanceBegin > to) {
                        break;
                    }
                    long instanceEnd = instanceBegin + length;
                    if (instanceEnd > from || instanceBegin >= from) {
                        ContentValues row = new ContentValues();
                        row.put("event_id", events.getLong(0));
                        row.put("calendar_id", events.getLong(1));
                        row.put("title", events.getString(2));
                        row.put("eventLocation", events.getString(3));
                        row.put("description", events.getString(4));
                        row.put("dtstart", start);
                        if (!events.isNull(6)) {
                            row.put("dtend", events.getLong(6));
                        }
                        row.put("duration", events.getString(7));
                        row.put("rrule", rrule);
                        row.put("allDay", allDay ? 1 : 0);
                        row.put("begin", instanceBegin);
                        row.put("end", instanceEnd);
                        row.put("visible", events.isNull(10) ? 1 : events.getInt(10));
                        row.put("calendar_displayName", events.getString(11));
                        row.put("calendar_color", events.getInt(12));
                        db.insert("Instances", null, row);
                    }
                    if (rule.field == 0) {
                        break;
                    }
                    occurrence.add(rule.field, rule.interval);
                }
            }
        } finally {
            events.close();
        }
    }

    private static long utcMidnightOfLocalDate(long localTime) {
        Calendar local = Calendar.getInstance();
        local.setTimeInMillis(localTime);
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        utc.clear();
        utc.set(local.get(Calendar.YEAR), local.get(Calendar.MONTH), local.get(Calendar.DAY_OF_MONTH));
        return utc.getTimeInMillis();
    }

    /** RFC 5545 durations as the provider stores them: P1D, PT1H30M, P3600S, P1W. */
    static long parseDuration(String duration) {
        if (duration == null) {
            return 0;
        }
        long seconds = 0;
        long number = 0;
        for (char c : duration.toCharArray()) {
            if (Character.isDigit(c)) {
                number = number * 10 + (c - '0');
                continue;
            }
            switch (c) {
                case 'W': seconds += number * 604800; break;
                case 'D': seconds += number * 86400; break;
                case 'H': seconds += number * 3600; break;
                case 'M': seconds += number * 60; break;
                case 'S': seconds += number; break;
                default: break;
            }
            number = 0;
        }
        return seconds * 1000;
    }

    /** FREQ, INTERVAL, COUNT and UNTIL of an RRULE; a null rule means a single occurrence. */
    static final class Recurrence {
        int field;
        int interval = 1;
        int count = Integer.MAX_VALUE;
        long until = Long.MAX_VALUE;

        static Recurrence parse(String rrule) {
            Recurrence rule = new Recurrence();
            if (rrule == null || rrule.isEmpty()) {
                return rule;
            }
            for (String part : rrule.split(";")) {
                String[] pair = part.split("=", 2);
                if (pair.length < 2) {
                    continue;
                }
                switch (pair[0]) {
                    case "FREQ":
                        rule.field = "DAILY".equals(pair[1]) ? Calendar.DAY_OF_MONTH
                                : "WEEKLY".equals(pair[1]) ? Calendar.WEEK_OF_YEAR
                                : "MONTHLY".equals(pair[1]) ? Calendar.MONTH
                                : "YEARLY".equals(pair[1]) ? Calendar.YEAR : 0;
                        break;
                    case "INTERVAL":
                        rule.interval = Integer.parseInt(pair[1]);
                        break;
                    case "COUNT":
                        rule.count = Integer.parseInt(pair[1]);
                        break;
                    case "UNTIL":
                        rule.until = parseUntil(pair[1]);
                        break;
                    default:
                        break;
                }
            }
            return rule;
        }

        boolean allows(int index, long time) {
            return index < count && time <= until;
        }

        private static long parseUntil(String value) {
            Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            utc.clear();
            utc.set(Integer.parseInt(value.substring(0, 4)), Integer.parseInt(value.substring(4, 6)) - 1,
                    Integer.parseInt(value.substring(6, 8)), 23, 59, 59);
            if (value.length() >= 15) {
                utc.set(Calendar.HOUR_OF_DAY, Integer.parseInt(value.substring(9, 11)));
                utc.set(Calendar.MINUTE, Integer.parseInt(value.substring(11, 13)));
                utc.set(Calendar.SECOND, Integer.parseInt(value.substring(13, 15)));
            }
            return utc.getTimeInMillis();
        }
    }

    private static String where(String base, String selection) {
        return selection == null || selection.isEmpty() ? base : base + " AND (" + selection + ")";
    }

    /** The uri's id as the first argument, before the selection's own. */
    private static String[] withId(Uri uri, String[] selectionArgs) {
        String[] args = new String[1 + (selectionArgs == null ? 0 : selectionArgs.length)];
        args[0] = String.valueOf(ContentUris.parseId(uri));
        if (selectionArgs != null) {
            System.arraycopy(selectionArgs, 0, args, 1, selectionArgs.length);
        }
        return args;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String table = table(uri);
        // Values are stored without checks, whereas the system provider requires dtstart and an
        // event time zone for events and sync-adapter access to add calendars.
        long id = db.insert(table, null, values);
        notifyChange(uri);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        boolean byId = MATCHER.match(uri) == CALENDAR_ID || MATCHER.match(uri) == EVENT_ID;
        int count = db.update(table(uri), values, byId ? where("_id=?", selection) : selection,
                byId ? withId(uri, selectionArgs) : selectionArgs);
        notifyChange(uri);
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        boolean byId = MATCHER.match(uri) == CALENDAR_ID || MATCHER.match(uri) == EVENT_ID;
        // Event rows are removed outright here, while the system provider, for a caller that is
        // not a sync adapter, sets deleted to 1 and leaves removal to the sync.
        int count = db.delete(table(uri), byId ? where("_id=?", selection) : selection,
                byId ? withId(uri, selectionArgs) : selectionArgs);
        notifyChange(uri);
        return count;
    }

    private static String table(Uri uri) {
        switch (MATCHER.match(uri)) {
            case CALENDARS:
            case CALENDAR_ID:
                return "Calendars";
            case EVENTS:
            case EVENT_ID:
                return "Events";
            default:
                throw new IllegalArgumentException("Read-only or unknown URI " + uri);
        }
    }

    private void notifyChange(Uri uri) {
        if (getContext() != null) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
    }

    @Override
    public String getType(Uri uri) {
        // Always null here, whereas the system provider returns a calendar MIME type for each URI.
        return null;
    }
}
