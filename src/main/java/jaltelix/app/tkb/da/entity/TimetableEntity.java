/*
 * Declares the timetable table for the dba annotation layer. Each constant names a column, its
 * annotation gives the SQL type where one is stated, and _ID is the primary key. The class itself
 * is a ValueStore, and both of its write methods go through put and return this for chaining.
 */
package jaltelix.app.tkb.da.entity;

import androidx.annotation.Keep;

import jaltelix.lib.dba.annotation.DbaAttribute;
import jaltelix.lib.dba.annotation.DbaEntity;
import jaltelix.lib.dba.annotation.DbaPrimaryKey;

import store.ValueEditor;
import store.ValueStore;

@DbaEntity(TimetableEntity.NAME)
@Keep
public class TimetableEntity extends ValueStore {
	public static final String NAME = "TBL_TIMETABLE_V01";

	@DbaAttribute("INTEGER")
	@DbaPrimaryKey
	public static final String ID = "_ID";

	@DbaAttribute("INTEGER")
	public static final String COLOR = "COLOR";

	@DbaAttribute
	public static final String TITLE = "TITLE";

	@DbaAttribute
	public static final String LOCATION = "LOCATION";

	@DbaAttribute
	public static final String DESCRIPTION = "DESCRIPTION";

	@DbaAttribute
	public static final String TEACHER = "TEACHER";

	@DbaAttribute
	public static final String RRULE = "RRULE";// recurrence rule

	@DbaAttribute("INTEGER")
	public static final String STT = "STT";

	@DbaAttribute("NUMERIC")
	public static final String DTSTART = "DT_START";

	@DbaAttribute("NUMERIC")
	public static final String DTEND = "DT_END";

	@DbaAttribute("BOOLEAN")
	public static final String ALLDAY = "ALL_DAY";

	@DbaAttribute("INTEGER")
	public static final String RECURRENCE = "RECURRENCE";

	@DbaAttribute("INTEGER")
	public static final String CATEGORIES_ID = "CATEGORIES_ID";

	@Override
	public ValueEditor putNull(String s) {
		// putNull goes through add, so a null is written with the same put call as any other
		// value.
		return add(s, null);
	}

	@Override
	public ValueEditor add(String s, Object v) {
		put(s, v);
		return this;
	}
}
