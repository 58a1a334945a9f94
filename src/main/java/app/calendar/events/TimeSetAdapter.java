/*
 * Adapts the platform time-set callback to its owner by index. Indices 0 and 2 call onEndTimeSet,
 * and 1 and 3 call onStartTimeSet, both on an EventDateTimeView. Any other index treats the owner
 * as a DateTimeView. owner is typed LinearLayout so both kinds fit, and an index that does not
 * match the owner's type throws ClassCastException.
 */
package app.calendar.events;

import android.app.TimePickerDialog;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import app.picker.DateTimeView;

public final class TimeSetAdapter
implements TimePickerDialog.OnTimeSetListener{
	public final int index;
	public final LinearLayout owner;
	public TimeSetAdapter(final LinearLayout owner, final int index){
		super();
		this.index = index;
		this.owner = owner;
	}

	@Override
	public final void onTimeSet(TimePicker picker, int hour, int minute) {
		switch(index){
			case 0:
				((EventDateTimeView) owner).onEndTimeSet(picker, hour, minute);
				break;
			case 1:
				((EventDateTimeView) owner).onStartTimeSet(picker, hour, minute);
				break;
			case 2:
				((EventDateTimeView) owner).onEndTimeSet(picker, hour, minute);
				break;
			case 3:
				((EventDateTimeView) owner).onStartTimeSet(picker, hour, minute);
				break;
			default:
				// the owner is the picker itself: apply the time, then forward to its listener
				DateTimeView view = (DateTimeView) owner;
				view.setTime(hour, minute);
				if (view.timeSetListener != null){
					view.timeSetListener.onTimeSet(picker, hour, minute);
				}
		}
	}

}
