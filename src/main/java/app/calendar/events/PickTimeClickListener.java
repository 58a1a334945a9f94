/*
 * Opens a TimePickerDialog seeded with a picker's current hour and minute and that picker's
 * 24-hour setting. Index 0 reads startPicker and reports through TimeSetAdapter index 2, which
 * calls onEndTimeSet and so writes startPicker. Any other index reads endPicker and uses index 3,
 * which writes endPicker.
 */
package app.calendar.events;

import android.app.TimePickerDialog;
import android.view.View;

import helpers.ViewTimeUtils;

import java.util.Calendar;

public final class PickTimeClickListener
implements View.OnClickListener{
	public final int index;
	public final EventDateTimeView owner;
	
	public PickTimeClickListener(final EventDateTimeView owner, final int index){
		super();
		this.index = index;
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		switch(index){
			case 0:
				Calendar calendar = ViewTimeUtils.toCalendar(owner.startPicker.getTimeInMillis());
				int hour = calendar.get(Calendar.HOUR_OF_DAY);
				int minute = calendar.get(Calendar.MINUTE);
				new TimePickerDialog(owner.getContext(), new TimeSetAdapter(owner, 2), hour, minute, owner.startPicker.is24Hour).show();
				break;
			default:
				calendar = ViewTimeUtils.toCalendar(owner.endPicker.getTimeInMillis());
				hour = calendar.get(Calendar.HOUR_OF_DAY);
				minute = calendar.get(Calendar.MINUTE);
				new TimePickerDialog(owner.getContext(), new TimeSetAdapter(owner, 3), hour, minute, owner.endPicker.is24Hour).show();
		}
	}

}
