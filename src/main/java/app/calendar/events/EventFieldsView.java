/*
 * An abstract vertical form of three text fields. The constructor adds the title field and a
 * divider, creates the location and description fields without adding them, and then calls
 * createLocationRow and createTitleRow so a subclass can place them. The fields are final and
 * assigned before those calls, so the subclass methods see them set, although subclass field
 * initializers have not run yet. Setters forward hints, icons, padding and text to the matching
 * field.
 */
package app.calendar.events;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.core.ProxyHolder;

import app.tkb.views.DividerView;

import utils.TextViewUtils;

public abstract class EventFieldsView
extends LinearLayout{
	public final EditText titleField;
	public final EditText locationField;
	public final EditText descriptionField;
	
	public EventFieldsView(Context context, AttributeSet attrs, int defStyle){
		// defStyle is passed as the default style resource, with no default style attribute.
		super(context, attrs, 0, defStyle);
		super.setOrientation(VERTICAL);
		titleField = createEditText(context);
		// The title is capped at three lines, and no limit is set here on the other fields.
		titleField.setMaxLines(3);
		addView(titleField);
		addIconView(context);
		locationField = createEditText(context);
		descriptionField = createEditText(context);
		createLocationRow(context);
		createTitleRow(context);
	}
	
	public abstract void createLocationRow(final Context context);
	public abstract void createTitleRow(final Context context);

	public static EditText createEditText(Context context){
		EditText text = new EditText(context);
		// Top gravity keeps multi-line text starting at the top. The transparent color replaces
		// the EditText's default background, so no underline is drawn.
		text.setGravity(Gravity.TOP);
		text.setBackgroundColor(Color.TRANSPARENT);
		return text;
	}
	
	/**
	 * Adds a DividerView below the title field.
	 */
	public final void addIconView(Context context){
		View divider = DividerView.create(context);
		addView(divider);
	}
	
	public CharSequence getDescription(){
		// Returns the field's live Editable, so its content follows later edits. Copy it with
		// toString to get a fixed value.
		return descriptionField.getText();
	}
	
	public CharSequence getLocation(){
		return locationField.getText();
	}
	
	public CharSequence getTitle(){
		return titleField.getText();
	}
	
	/*
	 * proxy methods
	 * */
	public void setCompoundDrawablePadding(int padding){
		TextViewUtils.setDrawablePadding(titleField, padding);
		TextViewUtils.setDrawablePadding(locationField, padding);
		TextViewUtils.setDrawablePadding(descriptionField, padding);
	}
	
	public void setDescription(CharSequence text){
		TextView view = descriptionField;
		// Null or empty input is ignored, so the current text and hint stay. setTitle has no such
		// check and clears its field.
		if (TextUtils.isEmpty(text) == false){
			view.setText(text);
		}
	}
	
	public void setDescriptionHint(CharSequence hint){
		descriptionField.setHint(hint);
	}
	
	public void setDescriptionHint(int resId){
		descriptionField.setHint(resId);
	}
	
	public void setDescriptionIcon(int resId){
		descriptionField.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
	}
	
	@Override
	public void setLayoutParams(ViewGroup.LayoutParams params){
		super.setLayoutParams(params);
		setLayoutParamsFor(titleField);
		setLayoutParamsFor(locationField);
		setLayoutParamsFor(descriptionField);
	}

	public void setLayoutParamsFor(View view) {
		// Uses a match_parent width from ProxyHolder. The cast requires target to be LinearLayout
		// params.
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ProxyHolder.createWithWidth(ViewGroup.LayoutParams.MATCH_PARENT).target;
		view.setLayoutParams(params);
	}
	
	public void setLocation(CharSequence text){
		TextView view = locationField;
		if (TextUtils.isEmpty(text) == false){
			view.setText(text);
		}
	}
	
	public void setLocationHint(CharSequence hint){
		locationField.setHint(hint);
	}
	
	public void setLocationHint(int resId){
		locationField.setHint(resId);
	}
	
	public void setLocationIcon(int resId){
		locationField.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
	}
	
	 public void setTitle(CharSequence text){
		 titleField.setText(text);
	 }
	
	 public void setTitleColor(int color){
		 titleField.setTextColor(color);
	 }
	
	 public void setTitleHint(CharSequence hint){
		 titleField.setHint(hint);
	 }
	
	 public void setTitleHint(int resId){
		 titleField.setHint(resId);
	 }
	
	 public void setTitleIcon(int resId){
		 titleField.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
	 }
}
