/*
 * Writes and reads rows of TBL_TIMETABLE_V01 in the database opened by a TimetableOpenHelper. Rows
 * with CATEGORIES_ID 1 are recurring entries tied to a weekday in RECURRENCE and ordered by STT.
 * Rows with CATEGORIES_ID 3 are single events with start, end, location and description. Inserts
 * go through VideoController and updates through ContentUpdater, each given the ContentValues and
 * the table. The mode fixed at construction picks the lookup: mode 0 finds single events
 * overlapping a one-day span, and any other mode finds recurring entries for that day's weekday.
 */
package jalbetor;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import jaltelix.app.tkb.da.entity.TimetableEntity;
import jaltelix.lib.Editor;

import app.core.VideoController;

import app.schedule.ContentUpdater;

import app.timetable.TimetableHelper;

import util.CalendarUtils;

import query.QueryBuilder;

import entityutil.EntityAccess;

import java.util.ArrayList;
import java.util.Calendar;

public final class TimetableDao {
	
	public final int mode;
	public final TimetableOpenHelper helper;

    /**
     * Every mode builds the helper with variant 0, so the name used is the one TimetableOpenHelper
     * picks for values other than 1.
     */
    public TimetableDao(final Context context, int mode) {
        this.mode = mode;
		switch(mode){
			default:
		    helper = new TimetableOpenHelper(context, 0);
			break;		
			case 1:
			helper = new TimetableOpenHelper(context, 0);
			break;
		}
    }
	
	public final void insertRecurrence(int dayOfWeek, Editor entity) {
		ContentValues values = new ContentValues();
		values.put("STT", entity.getInteger("STT"));
		values.put("TITLE", entity.getString("TITLE"));
		values.put("RRULE", entity.getString("RRULE"));
		values.put("DT_START", entity.getLong("DT_START"));
		values.put("DT_END", entity.getLong("DT_END"));
		// Category and weekday come from the arguments, not from the entity, so a recurring row is
		// always category 1.
		values.put("CATEGORIES_ID", Integer.valueOf(1));		
		values.put("RECURRENCE", Integer.valueOf(dayOfWeek));
		
		SQLiteDatabase db = helper.openHelper.getWritableDatabase();
		VideoController editor = new VideoController(db, "TBL_TIMETABLE_V01");
		editor.values = values;
		editor.insert(false);
	}
	
	public final void insertEvent(TimetableEntity event) {
		ContentValues values = new ContentValues();
		values.put("TITLE", EntityAccess.getString(event, "TITLE"));
		values.put("ALL_DAY", EntityAccess.getBoolean(event, "ALL_DAY"));
		values.put("RRULE", EntityAccess.getString(event, "RRULE"));
		values.put("DT_START", EntityAccess.getLong(event, "DT_START"));
		values.put("DT_END", EntityAccess.getLong(event, "DT_END"));
		values.put("LOCATION", EntityAccess.getString(event, "LOCATION"));
		values.put("DESCRIPTION", EntityAccess.getString(event, "DESCRIPTION"));
		values.put("CATEGORIES_ID", Integer.valueOf(3));		

		SQLiteDatabase db = helper.openHelper.getWritableDatabase();
		VideoController editor = new VideoController(db, "TBL_TIMETABLE_V01");
		editor.values = values;
		editor.insert(true);
	}
	
	/**
	 * New values come from entity, while the row changed is the one whose _ID is read from
	 * sqlEntity.
	 */
	public final void updateRecurrence(int dayOfWeek, Editor entity, Editor sqlEntity) {
		ContentValues values = new ContentValues();
		values.put("STT", entity.getInteger("STT"));
		values.put("TITLE", entity.getString("TITLE"));
		values.put("RRULE", entity.getString("RRULE"));
		values.put("DT_START", entity.getLong("DT_START"));
		values.put("DT_END", entity.getLong("DT_END"));
		values.put("CATEGORIES_ID", Integer.valueOf(1));		
		values.put("RECURRENCE", Integer.valueOf(dayOfWeek));
		
		SQLiteDatabase db = helper.openHelper.getWritableDatabase();
		ContentUpdater updater = new ContentUpdater(db, "TBL_TIMETABLE_V01");
		updater.values = values;
		updater.whereClause = "_ID" + "=?";
		updater.whereArgs = new String[]{sqlEntity.getString("_ID")};
		updater.update(false);
	}
	
	public final void updateEvent(TimetableEntity event) {
		ContentValues values = new ContentValues();
		values.put("TITLE", EntityAccess.getString(event, "TITLE"));
		values.put("ALL_DAY", EntityAccess.getBoolean(event, "ALL_DAY"));
		values.put("RRULE", EntityAccess.getString(event, "RRULE"));
		values.put("DT_START", EntityAccess.getLong(event, "DT_START"));
		values.put("DT_END", EntityAccess.getLong(event, "DT_END"));
		values.put("LOCATION", EntityAccess.getString(event, "LOCATION"));
		values.put("DESCRIPTION", EntityAccess.getString(event, "DESCRIPTION"));
		values.put("CATEGORIES_ID", Integer.valueOf(3));		

		SQLiteDatabase db = helper.openHelper.getWritableDatabase();
		ContentUpdater updater = new ContentUpdater(db, "TBL_TIMETABLE_V01");
		updater.values = values;
		updater.whereClause = "_ID" + "=?";
		// Here the _ID comes from the event itself, and the update goes through updateChecked
		// rather than update(false).
		updater.whereArgs = new String[]{EntityAccess.getString(event, "_ID")};
		updater.updateChecked();
	}
	
	@SuppressWarnings("unchecked")
	public final ArrayList getEventsAt(long millisec) {
		// Mode 0 builds its Calendar through CalendarUtils.fromMillis. Every other mode uses the
		// default Calendar instance.
		switch(mode){
			case 0:
			return getEventsForCalendar(CalendarUtils.fromMillis(millisec));
			default:
			Calendar c = Calendar.getInstance();
			c.setTimeInMillis(millisec);
			return getEventsForCalendar(c);
		}
	}
	
	@SuppressWarnings("unchecked")
	public final ArrayList getEventsForCalendar(Calendar c) {
		ArrayList list;
		switch(mode){
			case 0:
        	CalendarUtils.setHourMinute(c, 0, 0);
			String[] args = new String[4];
			long start  = c.getTimeInMillis();
			// add mutates the caller's Calendar, so it is left one day later than the start read
			// above.
			c.add(Calendar.DAY_OF_MONTH, 1);
			long end = c.getTimeInMillis();
			String startText = Long.toString(start);
			// The first three placeholders all take the start, and the fourth takes the end.
			args[0] = startText;
			args[1] = startText;
			args[2] = startText;
			args[3] = Long.toString(end);
			
			QueryBuilder builder = helper.from("TBL_TIMETABLE_V01");
			// Example with start S and end E: an event running from before S to after S matches
			// the first branch, and one starting between S and E matches the second. One ending
			// exactly at S or starting exactly at E matches neither.
			builder.selection = "CATEGORIES_ID" + "=" + "3" + " AND " + //single events only
		              "((DT_START<= ? AND DT_END> ?) OR " + //already running when the day starts
							 "(DT_START> ? AND DT_START< ?))"; //starting during the day
			// wraps the builder together with its selection arguments
			QueryBuilder query = (QueryBuilder) new TimetableHelper(builder, args, 0).target;
			query.orderBy = "DT_START";
			list = query.run().mapCursorToEntities(TimetableEntity.class);	
				
			return new ArrayList(list);
			
			default:
			// Calendar numbers weekdays from SUNDAY 1 to SATURDAY 7, matched as text against
			// RECURRENCE.
			int day_of_week = c.get(Calendar.DAY_OF_WEEK);
			return getRecurringEvents(day_of_week);
		}
    }
	
	public final ArrayList getRecurringEvents(int day_of_week) {
		QueryBuilder builder = helper.from("TBL_TIMETABLE_V01");
		builder.selection = "CATEGORIES_ID=1 AND RECURRENCE = ?";
		String[] args = {Integer.toString(day_of_week)};
		QueryBuilder query = (QueryBuilder) new TimetableHelper(builder, args, 0).target;
		query.orderBy = "STT";
		// Rows come back ordered by STT; callers receive the copy in a new ArrayList.
		ArrayList list = query.run().mapCursorToEntities(TimetableEntity.class);
			
		return new ArrayList(list);
	}
	
}
