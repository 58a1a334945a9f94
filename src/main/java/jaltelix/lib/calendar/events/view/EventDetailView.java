/*
 * Shows an event's title, time, location and description as four stacked TextViews in that order.
 * The constructor builds the views, adds them, then reads padding and icon resources from styled
 * attributes, falling back to the library's default style. Time, location and description start
 * hidden and appear only once given non-empty text through setTextOrHide. The title has no such
 * rule and stays visible. setLayoutParams resets every child to full width and wrapped height.
 */
package jaltelix.lib.calendar.events.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import jaltelix.app.tkb.R;

import utils.TextViewUtils;

import compat.TextViewCompat;

import calendar.ViewStyleables;

public class EventDetailView extends LinearLayout
{
    public TextView titleView;
    public TextView timeView;
    public TextView locationView;
    public TextView descriptionView;

    public EventDetailView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EventDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        // defStyleAttr is ignored: both this call and the attribute lookup use 0 and the fixed
        // default style resource.
        super(context, attrs, 0, R.style.jaltelix_lib_calendar_events_EventDetailView);

        super.setOrientation(VERTICAL);

        // Must run before the addView calls and the attribute setters below, which all dereference
        // the four TextView fields.
        initViews(context);
        addView(titleView);
        // Time and location are added between title and description, which fixes the on-screen
        // order.
        addTimeAndLocation();
        addView(descriptionView);

        TypedArray arr = context.obtainStyledAttributes(attrs,
            ViewStyleables.DETAIL_ATTRS, 0, R.style.jaltelix_lib_calendar_events_EventDetailView);
        // Index 0 is the gap between icon and text and index 1 the vertical padding; each falls
        // back to 0 when missing.
        setCompoundDrawablePadding(arr.getDimensionPixelSize(0, 0));
        setDividerPadding(arr.getDimensionPixelSize(1, 0));
        // Icon indices run from 5 down to 2; a missing attribute yields 0, which leaves that row
        // with no drawable.
        setTitleIcon(arr.getResourceId(5, 0));
        setTimeIcon(arr.getResourceId(4, 0));
        setLocationIcon(arr.getResourceId(3, 0));
        setDescriptionIcon(arr.getResourceId(2, 0));
        arr.recycle();
    }

    public void addTimeAndLocation() {
        addView(timeView);
        addView(locationView);
    }

    public void setCompoundDrawablePadding(int padding) {
        TextViewUtils.setDrawablePadding(titleView, padding);
        TextViewUtils.setDrawablePadding(timeView, padding);
        TextViewUtils.setDrawablePadding(locationView, padding);
        TextViewUtils.setDrawablePadding(descriptionView, padding);
    }

    @Override
    public void setDividerPadding(int padding) {
        // Only top and bottom change, keeping start and end; the title is not touched, so it gets
        // no vertical padding from here.
        timeView.setPadding(timeView.getPaddingStart(), padding, timeView.getPaddingEnd(), padding);
        locationView.setPadding(locationView.getPaddingStart(), padding, locationView.getPaddingEnd(), padding);
        descriptionView.setPadding(descriptionView.getPaddingStart(), padding, descriptionView.getPaddingEnd(), padding);
    }

    public void setTitleIcon(int iconRes) {
        titleView.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
    }

    public void setTimeIcon(int iconRes) {
        timeView.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
    }

    public void setLocationIcon(int iconRes) {
        locationView.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
    }

    public void setDescriptionIcon(int iconRes) {
        descriptionView.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
    }

    public void setLayoutParamsFor(View view) {
        // A fresh params object is made per call, so no two children share one instance.
        view.setLayoutParams(
            new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    public static void setTextOrHide(TextView textView, CharSequence text) {
        // The text is set even when hiding, so a hidden view holds the empty value. Example: null
        // or "" gives GONE, "10:00" gives VISIBLE.
        textView.setText(text);
        textView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    // Common uses methods

    public void setTitle(int resId) {
        // Unlike the time, location and description setters, the title setters never change
        // visibility.
        titleView.setText(resId);
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setTime(CharSequence time) {
        setTextOrHide(timeView, time);
    }

    public void setLocation(CharSequence location) {
        setTextOrHide(locationView, location);
    }

    public void setDescription(CharSequence description) {
        setTextOrHide(descriptionView, description);
    }

    public void setTitleColor(int color) {
        titleView.setTextColor(color);
    }

    public void setTitleBackgroundColor(int color) {
        titleView.setBackgroundColor(color);
    }

    // Override methods

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        // The children are reset after this view's own params are applied.
        setLayoutParamsFor(titleView);
        setLayoutParamsFor(timeView);
        setLayoutParamsFor(locationView);
        setLayoutParamsFor(descriptionView);
    }

    // Initialize child views

    public void initViews(Context context)
    {
        titleView = new TextView(context);
        TextViewCompat.setTextAppearance(titleView, android.R.style.TextAppearance_Large);
        // The title uses large, bold text, unlike the other rows made by createTextView.
        titleView.setGravity(Gravity.CENTER_VERTICAL | Gravity.BOTTOM);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);

        // Time label
        timeView = createTextView(context);
        // Location label
        locationView = createTextView(context);
        // Description label
        descriptionView = createTextView(context);
    }

    public static TextView createTextView(Context context) {
        TextView textView = new TextView(context);
        TextViewCompat.setTextAppearance(textView, android.R.style.TextAppearance);
        // Set after the text appearance, so this fixed grey overrides the appearance's colour.
        textView.setTextColor(0xFF5B6268);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        // Every row made here starts hidden until setTextOrHide gets non-empty text.
        textView.setVisibility(GONE);
        return textView;
    }
}
