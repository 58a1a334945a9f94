/*
 * Extends the date-time block with a repeat selector and a one-line summary under the pickers. Its
 * createViews runs from the base constructor, so the spinner and summary exist before the styled
 * setters reach the overrides here, including applyPadding. Every all-day, date or time change
 * first runs the base logic and then rebuilds the summary from the selected repeat index.
 */
package app.calendar.events;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import app.core.ProxyHolder;

import app.picker.SelectView;

import callbacks.CallbackDispatcher;

import helpers.ViewTimeUtils;

import i18n.Locales;

import java.util.Calendar;

public final class RepeatOptionView 
extends EventDateTimeView{
	public SelectView repeatSpinner;
	public TextView summaryText;
	public RepeatOptionView(Context context){
		super(context);
	}

	@Override
	public final void createViews(Context context){
		super.createViews(context);
		repeatSpinner = new SelectView(context);
		repeatSpinner.setGravity(Gravity.CENTER_VERTICAL);
		repeatSpinner.setOnSelectedListener(new CallbackDispatcher(9, this));
		summaryText = new TextView(context);
		ViewTimeUtils.applyTextAppearance(summaryText, android.R.style.TextAppearance_Small);
		summaryText.setTextColor(0xFF00B0FF);
		// Stays hidden until updateSummary receives a non-zero index.
		summaryText.setVisibility(View.GONE);
		addView(repeatSpinner);
		addView(summaryText);
	}

	@Override
	public final void setAllDay(boolean allDay) {
		updateVisibility(allDay);
		updateSummary(getSelectedIndex());
	}
	
	@Override
	public final void onStartDateSet(DatePicker picker, int i, int j, int k) {
		// Each handler override lets the base adjust start and end first, so the summary reads the
		// final values.
		super.onStartDateSet(picker, i, j, k);
		updateSummary(getSelectedIndex());
	}
	
	@Override
	public final void onEndDateSet(DatePicker picker, int i, int j, int k) {
		super.onEndDateSet(picker, i, j, k);
		updateSummary(getSelectedIndex());
	}
	
	@Override
	public final void onStartTimeSet(TimePicker picker, int i, int j) {
		super.onStartTimeSet(picker, i, j);
		updateSummary(getSelectedIndex());
	}
	
	@Override
	public final void onEndTimeSet(TimePicker picker, int i, int j) {
		super.onEndTimeSet(picker, i, j);
		updateSummary(getSelectedIndex());
	}

	public int getSelectedIndex() {
		return repeatSpinner.getSelectedIndex();
	}

	@Override
	public final void applyPadding(int left, int right) {
		// The base passes the icon inset as left and the divider padding as the second value,
		// which sets top and right here. Bottom padding is kept, except on the summary, which also
		// uses the second value for its bottom.
		rangeRow.setPadding(left, right, right, rangeRow.getPaddingBottom());
		startPicker.setPadding(left, right, right, startPicker.getPaddingBottom());
		endPicker.setPadding(left, right, right, endPicker.getPaddingBottom());
		summaryText.setPadding(left, right, right, right);
	}
	
	/**
	 * Index 0 hides and clears the summary. Otherwise, index 1 is daily, 2 is weekly on the
	 * start's weekday name in Locales.display, and 3 is monthly on the start's day of month. Any
	 * other value, negatives included, is yearly on the start's dd/MM. The range of start and end
	 * dates follows, and times are appended only when the all-day switch is off. For example,
	 * index 3 with the start on the 15th begins "Ngày 15 mỗi tháng, có hiệu lực từ ".
	 */
	public final void updateSummary(int position){
		summaryText.setVisibility(position == 0? View.GONE : View.VISIBLE);
		if (position == 0){
			summaryText.setText(null);
		}
		else {
			Calendar start = ViewTimeUtils.toCalendar(getDtStart());
			Calendar end = ViewTimeUtils.toCalendar(getDtEnd());
			
			String recurence;
			if (position == 1){
				recurence = "Mỗi ngày";
			}
			else if (position == 2){
				String day = start.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locales.display);
				recurence = "Mỗi " + day;
			}
			else if (position == 3){
				int day = start.get(Calendar.DATE);
				recurence = "Ngày " + day + " mỗi tháng";
			}
			else {
				CharSequence day =  DateFormat.format("dd/MM", start);
				recurence = "Ngày " + day + " mỗi năm";
			}
			CharSequence startDate = android.text.format.DateFormat.format("dd/MM/yyyy", start);
			CharSequence endDate = android.text.format.DateFormat.format("dd/MM/yyyy", end);
			String text = String.format("%1$s, có hiệu lực từ %2$s đến %3$s", recurence, startDate.toString(), endDate.toString());
			if (switchView.isChecked() == false){
				CharSequence timeStart = getDisplayTimeStart();
				CharSequence timeEnd = getDisplayTimeEnd();
				text += String.format(" từ %1$s đến %2$s", timeStart, timeEnd);
			}
			summaryText.setText(text);
		}
	}
	
	@Override
	public void setCompoundDrawablePadding(int padding){
		super.setCompoundDrawablePadding(padding);
		repeatSpinner.setCompoundDrawablePadding(padding);
	}
	
	@Override
	public void setDividerPadding(int padding){
		super.setDividerPadding(padding);
		repeatSpinner.setPadding(0, padding, padding, padding);
	}
	
	public void setLabels(int resId){
		repeatSpinner.setLabels(resId);
		// Replacing the entries resets the selection to 0, the index for which updateSummary shows
		// nothing.
		repeatSpinner.setSelectedIndex(0);
	}
	
	@Override
	public void setLayoutParams(ViewGroup.LayoutParams params){
		super.setLayoutParams(params);
		ProxyHolder.setMatchParent(repeatSpinner);
		ProxyHolder.setMatchParent(summaryText);
	}
	
	public void setRepeat(CharSequence title){
		repeatSpinner.setText(title);
	}
	
	public void setRepeatEnable(boolean enable){
		repeatSpinner.setEnabled(enable);
	}
	
	public void setRepeatIcon(int resId){
		repeatSpinner.setIcon(resId);
	}
	
	public void setSelectedIndex(int index){
		repeatSpinner.setSelectedIndex(index);
	}
	
	@Override
	public void setTextAppearance(int style){
		super.setTextAppearance(style);
		repeatSpinner.setTextAppearance(style);
	}
	
	@Override
	public void setTitleColor(int color){
		super.setTitleColor(color);
		// The title color is also used for the spinner's hint.
		repeatSpinner.setTextColorHint(color);
	}
	
	public void setValues(int resId){
		repeatSpinner.setValues(resId);
		repeatSpinner.setSelectedIndex(0);
	}
}
