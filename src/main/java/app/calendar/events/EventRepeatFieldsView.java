/*
 * Adds a RepeatOptionView to the event form and forwards time, all-day, repeat and label setters
 * to it. repeatView has no initializer, so it must be assigned before any of these methods runs.
 */
package app.calendar.events;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import java.util.Locale;

public abstract class EventRepeatFieldsView
extends EventFieldsView {
	public RepeatOptionView repeatView;
	
	public EventRepeatFieldsView(Context context, AttributeSet attrs, int defStyle){
		super(context, attrs, defStyle);
	}

	/*
	 * proxy methods
	 * */
	public long getDtEnd(){
		return repeatView.getDtEnd();
	}
	
	public long getDtStart(){
		return repeatView.getDtStart();
	}
	
	public int getRecurrenceValue(){
		// The spinner's index is the recurrence value. Index 0 is the entry for which
		// RepeatOptionView shows no summary.
		return repeatView.getSelectedIndex();
	}
	
	public void setAllDay(boolean allDay){
		// Goes through the all-day switch, so visibility and the summary update only when the
		// state actually changes.
		repeatView.setChecked(allDay);
	}
	
	@Override
	public void setCompoundDrawablePadding(int padding){
		super.setCompoundDrawablePadding(padding);
		repeatView.setCompoundDrawablePadding(padding);
	}
	
	public void setLabels(int resId){
		repeatView.setLabels(resId);
	}
	
	@Override
	public void setLayoutParams(ViewGroup.LayoutParams params){
		super.setLayoutParams(params);
		setLayoutParamsFor(repeatView);
	}
	
	public void setLocale(Locale locale){
		repeatView.setLocale(locale);
		// A Vietnamese locale also forces 24-hour time. Other locales leave the current format
		// unchanged.
		if ("vi".equalsIgnoreCase(locale.getLanguage())){
			repeatView.setFormat24Hour(true);
		}
	}
	
	@Override
	public void setMinimumHeight(int minHeight){
		// Only repeatView gets the minimum height, and this container's own minimum is left
		// unchanged.
		repeatView.setMinimumHeight(minHeight);
	}
	
	public void setRepeatEnable(boolean enable){
		repeatView.setRepeatEnable(enable);
	}
	
	public void setRepeatHint(CharSequence title){
		repeatView.setRepeat(title);
	}
	
	public void setRepeatIcon(int resId){
		repeatView.setRepeatIcon(resId);
	}
	
	public void setTimeHint(int resId){
		repeatView.setTitle(resId);
	}
	
	public void setTimeIcon(int resId){
		repeatView.setIcon(resId);
	}
	
	public void setValues(int resId){
		repeatView.setValues(resId);
	}

	public void setTimeHint(CharSequence title){
		repeatView.setTitle(title);
	}

}
