/*
 * A vertical block for picking an event's start and end. It holds a title row with an all-day
 * switch, a row of two time buttons joined by an arrow, and two DateTimeView pickers. Date and
 * time callbacks arrive through DateSetAdapter, TimeSetAdapter and PickTimeClickListener, and the
 * index each one is built with selects which on...Set handler runs. Those handlers keep start
 * before end, shifting one side by duration minutes when needed, and then refresh the button
 * labels. The constructor runs createViews before applying styled attributes, and those setters
 * call the abstract applyPadding, so a subclass's createViews and applyPadding both run before its
 * own constructor body.
 */
package app.calendar.events;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Checkable;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TimePicker;

import jaltelix.app.tkb.R;

import app.core.ProxyHolder;

import app.picker.DateTimeView;

import listeners.CheckedChangeDispatcher;

import res.Styleables;

import utils.TextViewUtils;

import helpers.ViewTimeUtils;

import java.util.Locale;

public abstract class EventDateTimeView 
extends LinearLayout
implements Checkable{
	public Switch switchView;
	public TextView titleText;
	public LinearLayout rowLayout;
	public ButtonPairLayout rangeRow;
	
	public DateTimeView startPicker;
	public DateTimeView endPicker;
	// Other names the input screens use: the pickers' calendars, the button row and the switch.
	public java.util.Calendar start;
	public java.util.Calendar end;
	public ButtonPairLayout timeView;
	public Switch allDaySwitch;
	/**
	 * iconWidth and iconPadding are kept so that setIcon, setCompoundDrawablePadding and
	 * setDividerPadding all pass applyPadding the same left inset, iconWidth + 2 × iconPadding.
	 * For example, a 24 px icon with 16 px padding gives 56 px.
	 */
	public int iconPadding;
	public int iconWidth;
	/**
	 * The number of minutes kept between start and end when a handler has to push one side past
	 * the other.
	 */
	public int duration = 60;
	
	public EventDateTimeView(Context context){
		super(context, null, 0, R.style.jaltelix_lib_calendar_events_components_EventDateTimeView);
		createViews(context);
		// The indices into Styleables.eventDateTimeView, as used below, are: 0 text appearance, 1
		// title color, 2 icon padding and 3 divider padding. The array is recycled once read.
		TypedArray ta = context.obtainStyledAttributes(null, Styleables.eventDateTimeView, 0, R.style.jaltelix_lib_calendar_events_components_EventDateTimeView);
		setCompoundDrawablePadding(ta.getDimensionPixelSize(2, 0));
		setDividerPadding(ta.getDimensionPixelSize(3, 0));
		setTextAppearance(ta.getResourceId(0, android.R.style.TextAppearance));
		setTitleColor(ta.getColor(1, Color.GRAY));
		ta.recycle();
	}
	
	public abstract void applyPadding(int left, int top);
	
	/**
	 * Overridable. The base constructor calls it before any subclass field initializer or
	 * constructor body has run, so a subclass field initializer would overwrite what an override
	 * assigns here.
	 */
	public void createViews(final Context context){
		super.setOrientation(VERTICAL);
		titleText = new TextView(context);
		titleText.setGravity(Gravity.CENTER_VERTICAL);
		switchView = new Switch(context);
		switchView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
		switchView.setOnCheckedChangeListener(new CheckedChangeDispatcher(this, 1));
		
		LinearLayout row = new LinearLayout(context);
		row.setOrientation(HORIZONTAL);
		ProxyHolder.setMatchParent(row);
		LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
		titleText.setLayoutParams(textParams);
		ProxyHolder.setWrapContent(switchView);
		row.addView(titleText);
		row.addView(switchView);
		rowLayout = row;
		
		startPicker = new DateTimeView(context);
		endPicker = new DateTimeView(context);
		
		// The adapters route index 0 to onEndDateSet and onEndTimeSet, and index 1 to the start
		// handlers. onEndTimeSet writes its time into startPicker, and onStartTimeSet writes into
		// endPicker.
		startPicker.setOnDateSetListener(new DateSetAdapter(this, 0));
		startPicker.setOnTimeSetListener(new TimeSetAdapter(this, 0));
		endPicker.setOnDateSetListener(new DateSetAdapter(this, 1));
		endPicker.setOnTimeSetListener(new TimeSetAdapter(this, 1));
		
		ButtonPairLayout layout = new ButtonPairLayout(context);
		layout.setOrientation(LinearLayout.HORIZONTAL);
		layout.startButton = new Button(context);
		layout.startButton.setGravity(Gravity.CENTER);
		layout.endButton = new Button(context);
		layout.endButton.setGravity(Gravity.CENTER);
		layout.addView(layout.startButton);
		SpannableString str = new SpannableString("\u2192");
		StyleSpan span = new StyleSpan(android.graphics.Typeface.BOLD);
		str.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		layout.arrowText = new TextView(context);
		layout.arrowText.setText(str);
		ViewTimeUtils.applyTextAppearance(layout.arrowText, android.R.style.TextAppearance_Large);
		// -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the arrow keeps its natural width and is
		// centered in the row.
		LinearLayout.LayoutParams appearance = (LinearLayout.LayoutParams) ProxyHolder.createWithWidth(-2).target;
		appearance.gravity = Gravity.CENTER;
		layout.addView(layout.arrowText, appearance);
		layout.addView(layout.endButton);
		layout.setBackgroundColor(Color.WHITE);
		rangeRow = layout;
		timeView = layout;
		allDaySwitch = switchView;
		start = startPicker.calendar;
		end = endPicker.calendar;
		rangeRow.startButton.setOnClickListener(new PickTimeClickListener(this, 0));
		rangeRow.endButton.setOnClickListener(new PickTimeClickListener(this, 1));
		
		// The row starts disabled and hidden, which makes updateVisibility show times inside the
		// pickers. Enabling the row switches to the button-row mode.
		rangeRow.setEnabled(false);
		rangeRow.setVisibility(View.GONE);
		refreshLabels();
		addView(rowLayout);
		addView(rangeRow);
		addView(startPicker);
		addView(endPicker);
	}
	
	/**
	 * Shows the pickers' calendars again after start or end was changed directly.
	 */
	public final void update(){
		startPicker.updateDisplay();
		endPicker.updateDisplay();
		refreshLabels();
	}
	
	public final void refreshLabels(){
		rangeRow.startButton.setText(startPicker.getDisplayTime());
		rangeRow.endButton.setText(endPicker.getDisplayTime());
	}

	public void setAllDay(boolean allDay){
		updateVisibility(allDay);
	}
	
	// The all-day switch changed (CheckedChangeDispatcher kind 1).
	public void onSwitchChanged(boolean checked){
		setAllDay(checked);
	}
	
	/**
	 * Acts only when start is not already before end. It writes the chosen date into startPicker's
	 * calendar. If start is still not before end, it passes end's hour and minute with -duration
	 * (-60 by default) to setTimeAndAdd. Labels refresh only on that last step, and a range that
	 * is already ordered is left as it is.
	 */
	public void onStartDateSet(DatePicker picker, int i, int j, int k){
		if (startPicker.getTimeInMillis() >= endPicker.getTimeInMillis()){
			startPicker.calendar.set(i, j, k);
			startPicker.updateDisplay();
			if (startPicker.getTimeInMillis() >= endPicker.getTimeInMillis()){
				startPicker.setTimeAndAdd(endPicker.getHour(), endPicker.getMinute(), -duration);
				refreshLabels();
			}
		}
	}
	/**
	 * Mirror of onStartDateSet. It writes the date into endPicker and, if start is still not
	 * before end, passes start's hour and minute with +duration to endPicker.setTimeAndAdd.
	 */
	public void onEndDateSet(DatePicker picker, int i, int j, int k){
		if (startPicker.getTimeInMillis() >= endPicker.getTimeInMillis()){
			endPicker.calendar.set(i, j, k);
			endPicker.updateDisplay();
			if (startPicker.getTimeInMillis() >= endPicker.getTimeInMillis()){
				endPicker.setTimeAndAdd(startPicker.getHour(), startPicker.getMinute(), duration);
				refreshLabels();
			}
		}
	}
	/**
	 * Applies the time to endPicker first. If start is then not before end, start takes the same
	 * time. If they still clash, start is given end's hour and minute with -duration. This handler
	 * is reached through TimeSetAdapter index 1 or 3.
	 */
	public void onStartTimeSet(TimePicker picker, int i, int j){
		endPicker.setTime(i, j);
		if (startPicker.getTimeInMillis() >= endPicker.getTimeInMillis()){
			startPicker.setTime(i, j);
			if (startPicker.getTimeInMillis() >= endPicker.getTimeInMillis()){
				startPicker.setTimeAndAdd(endPicker.getHour(), endPicker.getMinute(), -duration);
			}
		}
		refreshLabels();
	}
	/**
	 * The same steps with the roles swapped: the time goes to startPicker, and end is moved when
	 * needed. This handler is reached through TimeSetAdapter index 0 or 2.
	 */
	public void onEndTimeSet(TimePicker picker, int i, int j){
		startPicker.setTime(i, j);
		if (startPicker.getTimeInMillis() >= endPicker.getTimeInMillis()){
			endPicker.setTime(i, j);
			if (startPicker.getTimeInMillis() >= endPicker.getTimeInMillis()){
				endPicker.setTimeAndAdd(startPicker.getHour(), startPicker.getMinute(), duration);
			}
		}
		refreshLabels();
	}
	
	public CharSequence getDisplayDateEnd(){
		return endPicker.getDisplayDate();
	}
	public CharSequence getDisplayDateStart(){
		return startPicker.getDisplayDate();
	}
	public CharSequence getDisplayTimeEnd(){
		return endPicker.getDisplayTime();
	}
	public CharSequence getDisplayTimeStart(){
		return startPicker.getDisplayTime();
	}
	public long getDtEnd(){
		return endPicker.getTimeInMillis();
	}
	public long getDtStart(){
		return startPicker.getTimeInMillis();
	}
	
	/**
	 * Two modes, chosen by rangeRow.isEnabled(). When the row is enabled, times are edited in the
	 * button row, so the pickers' time parts stay hidden and only the row follows allDay. When it
	 * is disabled, the row stays hidden and the pickers show times unless allDay is set.
	 */
	public final void updateVisibility(boolean allDay){
		if (rangeRow.isEnabled()){
			rangeRow.setVisibility(allDay ? View.GONE : View.VISIBLE);
			startPicker.setVisibilityTime(View.GONE);
			endPicker.setVisibilityTime(View.GONE);
		}
		else {
			rangeRow.setVisibility(View.GONE);
			startPicker.setVisibilityTime(allDay ? View.GONE : View.VISIBLE);
			endPicker.setVisibilityTime(allDay ? View.GONE : View.VISIBLE);
		}
	}

	@Override
	public final boolean isChecked() {
		return switchView.isChecked();
	}

	@Override
	public void setChecked(boolean checked) {
		// A real change fires the switch listener and so reaches onSwitchChanged. Setting the
		// current value again does nothing, because CompoundButton skips unchanged states.
		switchView.setChecked(checked);
	}

	
	/*
	 * proxy methods
	 * */
	
	public void setCompoundDrawablePadding(int padding){
		iconPadding = padding;
		TextViewUtils.setDrawablePadding(titleText, padding);
		applyPadding(iconWidth + iconPadding * 2, getDividerPadding());
	}
	
	@Override
	public void setDividerPadding(int padding){
		super.setDividerPadding(padding);
		rowLayout.setPadding(0, padding, padding, padding);
		startPicker.setDividerPadding(padding);
		endPicker.setDividerPadding(padding);
		applyPadding(iconWidth + iconPadding * 2, getDividerPadding());
	}
	
	public void setDuration(final int minutes){
		duration = minutes;
	}
	
	public void setFormat24Hour(boolean is24Hour){
		startPicker.setFormat24Hour(is24Hour);
		endPicker.setFormat24Hour(is24Hour);
	}
	
	public void setIcon(int resId){
		titleText.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
		// getCompoundDrawables returns left, top, right and bottom. With the intrinsic-bounds
		// setter, the left drawable's bounds equal its intrinsic size. resId 0 leaves it null, so
		// the width falls back to 0.
		Drawable[] drawables = titleText.getCompoundDrawables();
		int width = 0;
		if (drawables.length > 0){
			Drawable first = drawables[0];
			if (first != null){
				width = first.getBounds().width();
			}
		}
		iconWidth = width;
		applyPadding(iconWidth + iconPadding * 2, getDividerPadding());
	}
	
	@Override
	public void setLayoutParams(ViewGroup.LayoutParams params){
		// Children get a match_parent width only once this view receives params, so all four rows
		// then span its width.
		super.setLayoutParams(params);
		ProxyHolder.setMatchParent(rowLayout);
		ProxyHolder.setMatchParent(rangeRow);
		ProxyHolder.setMatchParent(startPicker);
		ProxyHolder.setMatchParent(endPicker);
	}
	
	public void setLocale(Locale locale){
		startPicker.setLocale(locale);
		endPicker.setLocale(locale);
	}
	
	public void setSwitchVisibility(int visibility){
		switchView.setVisibility(visibility);
	}
	
	public void setTextAppearance(int style){
		ViewTimeUtils.applyTextAppearance(titleText, style);
	}
	
	public void setTitle(int resId){
		titleText.setText(resId);
	}
	
	public void setTitle(CharSequence title){
		titleText.setText(title);
	}
	
	public void setTitleColor(int color){
		titleText.setTextColor(color);
	}

	@Override
	public final void toggle() {
		switchView.toggle();
	}
}
