/*
 * Extends EventRepeatFieldsView with a calendar row. createLocationRow makes the repeat option
 * view and calendar view. createTitleRow adds repeat, location, description and calendar rows,
 * each followed by an icon view. The constructor reads minimum height, padding, icons, hints and
 * repeat option arrays from styled attributes with a fixed default style. Padding and layout
 * params are extended to cover the calendar view, and the minimum height is applied to that view
 * only.
 */
package jaltelix.lib.calendar.events.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import jaltelix.app.tkb.R;

import app.calendar.events.EventRepeatFieldsView;
import app.calendar.events.RepeatOptionView;

import utils.TextViewUtils;

import compat.TextViewCompat;

import calendar.ViewStyleables;

/**
 * Layout for add/edit event detail.
 */
public class EventInputLayout extends EventRepeatFieldsView
{
    public TextView calendarView;

    public EventInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs, R.style.jaltelix_lib_calendar_events_EventInputLayout);

        // Attribute indices used below: 0 minimum height, 1 drawable padding, 2 to 12 icons, hints
        // and option arrays, 13 title hint.
        TypedArray arr = context.obtainStyledAttributes(attrs,
            ViewStyleables.INPUT_ATTRS, 0, R.style.jaltelix_lib_calendar_events_EventInputLayout);

        // Set base properties
        setMinimumHeight(arr.getDimensionPixelSize(0, 0));
        // The override below applies the padding to the inherited fields and then to calendarView.
        setCompoundDrawablePadding(arr.getDimensionPixelSize(1, 0));

        // Compound drawables resource
        setTimeIcon(arr.getResourceId(12, 0));
        setRepeatIcon(arr.getResourceId(8, 0));
        setLocationIcon(arr.getResourceId(6, 0));
        setDescriptionIcon(arr.getResourceId(4, 0));

        // Extra input field layout
        setCalendarIcon(arr.getResourceId(2, 0));

        // Input field hints
        setTitleHint(arr.getString(13));
        // getString returns null for an absent attribute, so each hint may be null.
        setTimeHint(arr.getString(11));
        setLocationHint(arr.getString(5));
        setDescriptionHint(arr.getString(3));
        setRepeatHint(arr.getString(7));

        // Repeat option labels
        setLabels(arr.getResourceId(9, 0));
        // Labels and values are read as resource ids, 0 when the attribute is missing.
        setValues(arr.getResourceId(10, 0));

        arr.recycle();
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        // Uses the inherited helper, so the calendar row gets full width and wrapped height like
        // the other rows.
        setLayoutParamsFor(calendarView);
    }

    @Override
    public final void createTitleRow(Context context) {
        // Adds calendarView and repeatView, so createLocationRow must have assigned them first;
        // otherwise addView gets null.
        addView(repeatView);
        addIconView(context);

        addView(locationField);
        addIconView(context);

        addView(descriptionField);
        addIconView(context);

        addView(calendarView);
        addIconView(context);
    }

    @Override
    public final void createLocationRow(Context context) {
        // Assigns the inherited repeatView field rather than a local.
        repeatView = new RepeatOptionView(context);

        calendarView = new TextView(context);
        TextViewCompat.setTextAppearance(calendarView, android.R.style.TextAppearance_Medium);
        calendarView.setGravity(Gravity.CENTER_VERTICAL);
    }

    @Override
    public void setCompoundDrawablePadding(int padding) {
        super.setCompoundDrawablePadding(padding);
        TextViewUtils.setDrawablePadding(calendarView, padding);
    }

    @Override
    public void setMinimumHeight(int minHeight) {
        // super is not called, so the layout's own minimum height stays unchanged and only the
        // calendar row gets it.
        calendarView.setMinimumHeight(minHeight);
    }

    public void setCalendarOnClickListener(@Nullable OnClickListener listener) {
        calendarView.setOnClickListener(listener);
    }

    public void setCalendarVisible(boolean visible) {
        // GONE also frees the row's space in the layout; VISIBLE restores it.
        calendarView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setCalendarIcon(int resId) {
        calendarView.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }

    public void setCalendar(CharSequence calendar) {
        calendarView.setText(calendar);
    }
}
