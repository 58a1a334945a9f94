/*
 * A two-row table with weekday labels above seven check boxes. Box i stands for Calendar day 2+i
 * (Monday through Saturday), and box 6 stands for Calendar.SUNDAY. Box clicks go to
 * ClickDispatcher kind 1, which reads singleSelected and forwards to clickListener.
 * setOnClickListener only stores that listener, so clicks on the table itself are not handled.
 */
package app.timetable.ui;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

public final class WeekdayPicker extends TableLayout {
	public View.OnClickListener clickListener;
	public final TableRow firstRow;
	public final TableRow secondRow;
	public static final String[] WEEKDAY_LABELS = new String[] { "T2", "T3", "T4", "T5", "T6", "T7", "CN" };
	public boolean singleSelected;
	public WeekdayPicker(Context context) {
		super(context, null);

		setStretchAllColumns(true);

		firstRow = new TableRow(context);
		secondRow = new TableRow(context);

		for (int i = 0; i < 7; ++i) {
			//noinspection AppCompatCustomView
			TextView day = new TextView(context);
			setLayoutParamsForTableRow(day);
			day.setGravity(Gravity.CENTER);
			day.setTextColor(0xFF444444);
			day.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
			day.setText(WEEKDAY_LABELS[i]);

			firstRow.addView(day);
			CheckBox checkDay = new CheckBox(context);
			setLayoutParamsForTableRow(checkDay);
			checkDay.setGravity(Gravity.CENTER);
			checkDay.setOnClickListener(new ClickDispatcher(1, this));
			// Tags carry the Calendar day. For i 6, 2+i would be 8, so the tag is replaced by
			// SUNDAY (1).
			checkDay.setTag(2 + i);
			if (i == 6) checkDay.setTag(Calendar.SUNDAY);

			secondRow.addView(checkDay);
		}

		addView(firstRow);
		addView(secondRow);
	}

	private void setLayoutParamsForTableRow(TextView day) {
		TableRow.LayoutParams params = new TableRow.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.CENTER;
		day.setLayoutParams(params);
	}

	public Set<Integer> getDayOfWeekChecked() {
		Set<Integer> set = new HashSet<>();
		for (int i = 0; i < 7; ++i) {
			CheckBox checkDay = (CheckBox) secondRow.getChildAt(i);
			if (checkDay != null && checkDay.isChecked()) {
				// Unchecked or missing boxes are skipped, so when no box is checked the set is
				// empty.
				set.add(i == 6 ? Calendar.SUNDAY : 2 + i);
			}
		}

		return set;
	}

	/**
	 * Only checks a box and never unchecks others, even in single-select mode.
	 */
	public void setCheckedFor(int dayOfWeek) {
		CheckBox checkDay;
		if (dayOfWeek == Calendar.SUNDAY) {
			checkDay = (CheckBox) secondRow.getChildAt(6);
			if (checkDay == null) return;
			checkDay.setChecked(true);
			return;
		}

		// Days Monday to Saturday map to child dayOfWeek-2; for example, Wednesday (4) maps to box
		// 2. An out-of-range day gives no child and is ignored.
		checkDay = (CheckBox) secondRow.getChildAt(dayOfWeek - 2);
		if (checkDay == null) return;
		checkDay.setChecked(true);
	}

	@Override
	public void setLayoutParams(ViewGroup.LayoutParams params) {
		super.setLayoutParams(params);
		// Each change of the picker's own params also resets both rows to full width, centred
		// horizontally.
		TableLayout.LayoutParams resize = new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		resize.gravity = Gravity.CENTER_HORIZONTAL;
		firstRow.setLayoutParams(resize);
		secondRow.setLayoutParams(resize);
	}

	@Override
	public void setOnClickListener(View.OnClickListener l) {
		this.clickListener = l;
	}

	public void setSingleSelected(boolean singleSelected) {
		this.singleSelected = singleSelected;
	}
}
