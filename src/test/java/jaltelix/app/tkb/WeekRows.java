/*
 * Helpers for week-screen tests. They compute this week's Monday and today's index in a
 * Monday-first week from the default Calendar, and they insert timetable grid rows straight into
 * TBL_TIMETABLE_V01 through TimetableOpenHelper. They also find a day card, and the grid rows
 * inside it, in an activity's RecyclerView. The date helpers depend on the current clock and time
 * zone, so tests should call them rather than fix dates of their own.
 */
package jaltelix.app.tkb;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

import jalbetor.TimetableOpenHelper;
import jaltelix.app.tkb.v2.view.TimetableAdapterView;
import ui.timetable.TimetableRow;

/** Test data and lookups of the week screen. */
public final class WeekRows {
    private WeekRows() {
    }

    /** This week's Monday at 00:00. */
    static long monday() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        int dow = c.get(Calendar.DAY_OF_WEEK);
        // Sunday is the last day of a Monday-first week, so it steps back six days; any other day
        // steps back dow - 2, e.g. Thursday (5) goes back 3 days.
        c.add(Calendar.DAY_OF_MONTH, dow == Calendar.SUNDAY ? -6 : Calendar.MONDAY - dow);
        return c.getTimeInMillis();
    }

    /** Monday = 0 .. Sunday = 6. */
    static int todayIndex() {
        int dow = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        // Calendar numbers Monday 2 through Saturday 7, so e.g. Wednesday (4) gives 2, and Sunday
        // (1) is mapped to 6.
        return dow == Calendar.SUNDAY ? 6 : dow - Calendar.MONDAY;
    }

    /** A grid row of tms_v01 (category 1) for a weekday (Calendar numbering, 1 = Sunday). */
    public static void put(int weekday, String session, int stt, String title, Long start, Long end) {
        // A fresh helper is opened on each call; argument 0 opens the database whose file
        // ReminderDataTest checks as tms_v01.
        SQLiteDatabase db = new TimetableOpenHelper(RuntimeEnvironment.getApplication(), 0)
                .openHelper.getWritableDatabase();
        ContentValues v = new ContentValues();
        v.put("CATEGORIES_ID", 1);
        v.put("RECURRENCE", weekday);
        v.put("RRULE", session);
        v.put("STT", stt);
        v.put("TITLE", title);
        // start and end are boxed Longs so a caller may pass null, which ContentValues stores as a
        // null column.
        v.put("DT_START", start);
        v.put("DT_END", end);
        db.insert("TBL_TIMETABLE_V01", null, v);
    }

    static TimetableAdapterView card(TkbTimetableMainActivity activity, int index) {
        RecyclerView list = activity.findViewById(R.id.id_recycler_view);
        // getChildAt counts laid-out child views, so index is an on-screen position and the list
        // must already be laid out.
        View row = list.getChildAt(index);
        return row.findViewById(R.id.id_item_view);
    }

    /** Grid row stt (1..5) of a card. */
    static TimetableRow row(TimetableAdapterView card, int stt) {
        // stt is used directly as the child index of headerView, so with stt 1..5 child 0 is never
        // returned.
        return (TimetableRow) card.headerView.getChildAt(stt);
    }
}
