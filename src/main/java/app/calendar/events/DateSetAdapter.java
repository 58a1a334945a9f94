/*
 * Adapts the platform date-set callback to an EventDateTimeView. Index 0 forwards the chosen year,
 * zero-based month and day to onEndDateSet, and every other index forwards them to onStartDateSet.
 */
package app.calendar.events;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

public final class DateSetAdapter 
implements DatePickerDialog.OnDateSetListener {
	
	public final int index;
	public final EventDateTimeView owner;
	public DateSetAdapter(final EventDateTimeView owner, final int index){
		super();
		this.index = index;
		this.owner = owner;
	}

	@Override
	public final void onDateSet(DatePicker view, int year, int month, int day) {
		switch (index){
			case 0:
				owner.onEndDateSet(view, year, month, day);
				break;
			default:
				owner.onStartDateSet(view, year, month, day);
		}
	}

}
