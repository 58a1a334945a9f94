/*
 * Extends the event date-time view with a weekday picker and a hidden small label below it. Day
 * reading, checking and single-select mode are delegated to that picker. The picker's listener is
 * ClickDispatcher kind 0, which does nothing, so a box click only applies the single-select rule.
 * weekdays and label stay null until createViews runs, so the delegating methods rely on it having
 * run first.
 */
package app.timetable.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import app.core.ProxyHolder;

import app.calendar.events.EventDateTimeView;

import java.util.Set;

public final class WeekdayPickerContainer extends EventDateTimeView {
	public WeekdayPicker weekdays;
	public TextView label;
	public WeekdayPickerContainer(Context context) {
		super(context);
	}

	@Override
	public final void createViews(Context context) {
		// The parent's views are created first, so the picker and label are added after them.
		super.createViews(context);

		weekdays = new WeekdayPicker(context);
		weekdays.setOnClickListener(new ClickDispatcher(0, this));

		label = new TextView(context);
		compat.TextViewCompat.setTextAppearance(label, android.R.style.TextAppearance_Small);
		label.setTextColor(0xFF00B0FF);
		label.setVisibility(View.GONE);
		addView(weekdays);
		addView(label);
	}

	@Override
	public final void onStartDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		super.onStartDateSet(view, year, monthOfYear, dayOfMonth);
	}

	@Override
	public final void onEndDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		super.onEndDateSet(view, year, monthOfYear, dayOfMonth);
	}

	@Override
	public final void onStartTimeSet(TimePicker view, int hour, int minute) {
		super.onStartTimeSet(view, hour, minute);
	}

	@Override
	public final void onEndTimeSet(TimePicker view, int hour, int minute) {
		super.onEndTimeSet(view, hour, minute);
	}

	public Set<Integer> getDayOfWeekChecked() {
		return weekdays.getDayOfWeekChecked();
	}

	@Override
	public final void applyPadding(int left, int right) {
		// The right value doubles as top padding for every view. The label also uses it at the
		// bottom, and the picker gets no bottom padding.
		rangeRow.setPadding(left, right, right, rangeRow.getPaddingBottom());
		startPicker.setPadding(left, right, right, startPicker.getPaddingBottom());
		endPicker.setPadding(left, right, right, endPicker.getPaddingBottom());
		weekdays.setPadding(left, right, right, 0);
		label.setPadding(left, right, right, right);
	}

	public void setCheckedFor(int dayOfWeek) {
		weekdays.setCheckedFor(dayOfWeek);
	}

	@Override
	public void setDividerPadding(int divider) {
		super.setDividerPadding(divider);
		// The picker gets no left padding here and divider padding on its other three sides.
		weekdays.setPadding(0, divider, divider, divider);
	}

	@Override
	public void setLayoutParams(ViewGroup.LayoutParams params) {
		super.setLayoutParams(params);
		ProxyHolder.setMatchParent(weekdays);
		ProxyHolder.setMatchParent(label);
	}

	public void setSingleSelected(boolean singleSelected) {
		weekdays.setSingleSelected(singleSelected);
	}
}
