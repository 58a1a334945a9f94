/*
 * Form for entering a timetable entry. It adds a weekday-and-time picker and a teacher EditText to
 * the base event fields, styles them from TimelineAttrs.secondaryAttrIds in the constructor, and
 * reads back start, end, recurrence days and teacher through getters. createLocationRow must build
 * both widgets before createTitleRow adds them to the layout. Both must also exist before the
 * constructor's setters run, because those setters reach into timeInput and teacherInput.
 */
package jaltelix.app.tkb.timeline.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import jaltelix.app.tkb.R;

import app.calendar.events.EventFieldsView;

import utils.TextViewUtils;

import app.timeline.TimelineAttrs;

import app.timetable.ui.WeekdayPickerContainer;

import java.util.Locale;
import java.util.Set;

public class TimelineInputView extends EventFieldsView {

    /**
     * Widget weekday pickers.
     */
    public WeekdayPickerContainer timeInput;

    /**
     * Widget to enter teacher name.
     */
    public EditText teacherInput;

    public TimelineInputView(Context context, AttributeSet attrs) {
        super(context, attrs, R.style.jaltelix_app_tkb_timeline_Widget_TimelineInputView);
        // The widget's own style serves as both the superclass style and the defStyleRes here, so
        // a missing attribute falls back to that style before the 0 or null defaults below apply.
        TypedArray a = context.obtainStyledAttributes(attrs, TimelineAttrs.secondaryAttrIds, 0,
            R.style.jaltelix_app_tkb_timeline_Widget_TimelineInputView);
        setCompoundDrawablePadding(a.getDimensionPixelSize(0, 0));
        setTitleIcon(a.getResourceId(10, 0));
        setTimeIcon(a.getResourceId(8, 0));
        setTeacherIcon(a.getResourceId(6, 0));
        setLocationIcon(a.getResourceId(4, 0));
        setDescriptionIcon(a.getResourceId(2, 0));
        setTitleHint(a.getString(9));
        setTimeHint(a.getString(7));
        setLocationHint(a.getString(3));
        setDescriptionHint(a.getString(1));
        setTeacherHint(a.getString(5));
        a.recycle();
    }

    @Override public final void createTitleRow(Context context) {
        // Adds the picker, location, teacher and description fields in that on-screen order, each
        // followed by an icon view from addIconView.
        addView(timeInput); addIconView(context);
        addView(locationField); addIconView(context);
        addView(teacherInput); addIconView(context);
        addView(descriptionField); addIconView(context);
    }

    @Override public final void createLocationRow(Context context) {
        timeInput = new WeekdayPickerContainer(context);
        // Enables the time view and syncs the picker to the switch's current state before hiding
        // the switch, so the user can no longer toggle it.
        timeInput.timeView.setEnabled(true);
        timeInput.onSwitchChanged(timeInput.switchView.isChecked());
        timeInput.setSwitchVisibility(View.GONE);
        timeInput.setDuration(45);
        teacherInput = EventFieldsView.createEditText(context);
    }

    public void setLocale(Locale locale) {
        timeInput.setLocale(locale);
        // Only the Vietnamese language switches the picker to 24-hour format; other locales keep
        // whatever format the picker already has.
        if ("vi".equalsIgnoreCase(locale.getLanguage())) {
            timeInput.setFormat24Hour(true);
        }
    }

    public void setTeacherHint(CharSequence hint) {
        teacherInput.setHint(hint);
    }

    public void setTimeHint(CharSequence hint) {
        timeInput.setTitle(hint);
    }

    public void setTeacher(CharSequence text) {
        // Null or empty text is ignored, so this never clears text already in the field.
        if (!TextUtils.isEmpty(text)) {
            teacherInput.setText(text);
        }
    }

    public void setTeacherIcon(int res) {
        teacherInput.setCompoundDrawablesWithIntrinsicBounds(res, 0, 0, 0);
    }

    public void setTimeIcon(int res) {
        timeInput.setIcon(res);
    }

    @Override public void setCompoundDrawablePadding(int pad) {
        super.setCompoundDrawablePadding(pad);
        timeInput.setCompoundDrawablePadding(pad);
        TextViewUtils.setDrawablePadding(teacherInput, pad);
    }

    @Override public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        setLayoutParamsFor(timeInput);
        setLayoutParamsFor(teacherInput);
    }

    // --------------------------------------------------------------------------------------------
    // Getters.

    public CharSequence getTeacher() {
        // Returns the EditText's live text, which keeps changing as the user types; copy it to
        // keep a snapshot.
        return teacherInput.getText();
    }

    public long getDtStart() {
        return timeInput.getDtStart();
    }

    public long getDtEnd() {
        return timeInput.getDtEnd();
    }

    public Set<Integer> getRecurrence() {
        return timeInput.getDayOfWeekChecked();
    }

    public void setCheckedFor(int recurrence) {
        timeInput.setCheckedFor(recurrence);
    }

    /**
     * Sets single-selection mode for the checked days.
     * @param enabled - true if enabled, false in otherwise.
     */
    public void setSingleSelected(boolean enabled) {
        timeInput.setSingleSelected(enabled);
    }
}
