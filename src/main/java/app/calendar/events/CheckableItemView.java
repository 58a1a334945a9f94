/*
 * A row holding a check box and a text label. It implements Checkable by delegating to the check
 * box and forwards click, tag, color and text setters to the two children. Once checkedOverride is
 * set through setCheckedFixed, it pins the box, so later setChecked calls keep that value. While
 * it is null, the argument passes through unchanged.
 */
package app.calendar.events;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Checkable;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.core.ProxyHolder;

import utils.TextViewUtils;

import helpers.ViewTimeUtils;

public final class CheckableItemView
extends LinearLayout
implements Checkable{
	public CheckBox checkBox;
	public TextView label;
	public Boolean checkedOverride;
	
	
	public CheckableItemView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
		super(context, attrs, defStyle, defStyleRes);
	}

	@Override
	public final boolean isChecked() {
		return checkBox.isChecked();
	}

	@Override
	public void setChecked(boolean checked) {
		checkBox.setChecked(checkedOverride != null? checkedOverride : checked);
	}

	public void setCheckedFixed(boolean lockChecked) {
		checkedOverride = lockChecked;
		checkBox.setChecked(lockChecked);
	}

	@Override
	public final void toggle() {
		checkBox.toggle();
	}
	
	/*proxy methods*/
	public void setColor(int color){
		ColorStateList list = ColorStateList.valueOf(color);
		checkBox.setButtonTintList(list);
	}
	public void setCompoundDrawablePadding(int padding){
		TextViewUtils.setDrawablePadding(label, padding);
	}
	@Override
	public void setLayoutParams(ViewGroup.LayoutParams params){
		super.setLayoutParams(params);
		// checkBox and label must be assigned before layout params are set. The box keeps its
		// natural width and the label fills the rest.
		ProxyHolder.setWrapContent(checkBox);
		ProxyHolder.setMatchParent(label);
	}
	public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener){
		checkBox.setOnCheckedChangeListener(listener);
	}
	@Override
	public void setOnClickListener(View.OnClickListener listener){
		super.setOnClickListener(listener);
		// The same listener goes on the row and on the box, because a clickable box consumes its
		// own clicks. setTag mirrors the tag in the same way, so the listener can read it from
		// whichever view was clicked.
		checkBox.setOnClickListener(listener);
	}
	@Override
	public void setTag(Object obj){
		super.setTag(obj);
		checkBox.setTag(obj);
	}
	public void setText(CharSequence text){
		label.setText(text);
	}
	public void setTextAppearance(int style){
		ViewTimeUtils.applyTextAppearance(label, style);
	}
	public void setTextHeader(CharSequence text){
		checkBox.setVisibility(View.GONE);
		label.setPadding(0, 0, 0, 0);
		// This goes through the override above, so neither the row nor the box keeps a click
		// listener.
		setOnClickListener(null);
		setText(text);
	}
}
