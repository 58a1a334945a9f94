/*
 * Builds one schedule row: a time column beside a vertical stack of title, location and
 * description text views. The constructor applies the row style, then reads minimum width, icon
 * padding, icon size and time color from that same style. Setters fill each text view, and
 * location and description collapse to GONE when they are empty. In all-day mode the time column
 * shows the content description instead of a time. applyIcon reads iconSize when it is called, so
 * the size has to be set before icons are applied.
 */
package app.calendar.events;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import jaltelix.app.tkb.R;

import app.core.ProxyHolder;
import attrs.Styleables;

public abstract class ScheduleItemView extends LinearLayout {
    public final TextView timeView, titleView, locationView, descriptionView;
    public final LinearLayout contentLayout;
    /**
     * When true, setTime ignores its argument and shows the content description.
     */
    public boolean allDay;
    /**
     * Zero makes applyIcon use each drawable's intrinsic size; changing it does not rescale icons
     * already applied.
     */
    public int iconSize;

    public ScheduleItemView(Context context) {
        super(context, null, 0, R.style.jaltelix_lib_calendar_events_components_ScheduleAdapterItemView);
        setOrientation(HORIZONTAL);
        timeView = new TextView(context);
        timeView.setGravity(Gravity.CENTER_HORIZONTAL);
        contentLayout = new LinearLayout(context);
        contentLayout.setOrientation(VERTICAL);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER_VERTICAL);
        compat.TextViewCompat.setTextAppearance(titleView, android.R.style.TextAppearance_Medium);
        titleView.setTextColor(Color.BLACK);
        locationView = new TextView(context);
        locationView.setGravity(Gravity.CENTER_VERTICAL);
        locationView.setTextColor(0xFF5B6268);
        // Single line with an end ellipsis, so a long location is cut off rather than wrapped.
        locationView.setSingleLine();
        locationView.setEllipsize(TextUtils.TruncateAt.END);
        descriptionView = new TextView(context);
        descriptionView.setGravity(Gravity.CENTER_VERTICAL);
        descriptionView.setTextColor(0xFF5B6268);
        descriptionView.setSingleLine();
        descriptionView.setEllipsize(TextUtils.TruncateAt.END);
        contentLayout.addView(titleView);
        contentLayout.addView(locationView);
        contentLayout.addView(descriptionView);
        addView(timeView);
        addView(contentLayout);
        // No AttributeSet is passed, so every value comes from the default style or from the
        // fallbacks given below.
        TypedArray array = context.obtainStyledAttributes(null, Styleables.scheduleItemView, 0, R.style.jaltelix_lib_calendar_events_components_ScheduleAdapterItemView);
        // attribute indices: 0 minimum width, 1 icon padding, 2 icon size, 3 time color
        setMinimumWidth(array.getDimensionPixelSize(0, 0));
        setTimeColor(array.getColor(3, 0xFF424242));
        // Read before any icon is set, so icons applied later use this size.
        setIconSize(array.getDimensionPixelSize(2, 0));
        setPaddingIcon(array.getDimensionPixelSize(1, 0));
        array.recycle();
    }

    public void setAllday(boolean allday) {
        this.allDay = allday;
        // The time is redrawn at once from the content description; with allday false, the else
        // branch of setTime shows that description as the time text, visible even when it is
        // empty.
        setTime(getContentDescription());
    }

    public void setDescription(CharSequence text) {
        descriptionView.setText(text);
        // Null or empty text hides the view, and GONE frees its space in the stack.
        descriptionView.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    public void setDescriptionIcon(int icon) {
        applyIcon(descriptionView, icon);
    }

    public void setIconSize(int size) {
        this.iconSize = size;
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        // Child params are reassigned every time this row's params change; the title gets weight
        // 1, so in the vertical stack it takes the height left after location and description.
        super.setLayoutParams(params);
        ProxyHolder.setWrapContent(timeView);
        ProxyHolder.setMatchParent(contentLayout);
        titleView.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        ProxyHolder.setWrapContent(locationView);
        ProxyHolder.setWrapContent(descriptionView);
    }

    public void setLocation(CharSequence text) {
        locationView.setText(text);
        locationView.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    public void setLocationIcon(int leftIcon) {
        applyIcon(locationView, leftIcon);
    }

    @Override
    public void setMinimumWidth(int minWidth) {
        // Only the time column gets the minimum width, which keeps times lined up from row to row;
        // the row itself is not constrained.
        timeView.setMinimumWidth(minWidth);
    }

    public void setPaddingIcon(int padding) {
        // The time view is not included, so setTimeIcon uses that view's own padding.
        titleView.setCompoundDrawablePadding(padding);
        locationView.setCompoundDrawablePadding(padding);
        descriptionView.setCompoundDrawablePadding(padding);
    }

    public void setTime(CharSequence text) {
        // All-day rows hide the time column when the content description is empty; timed rows keep
        // it visible even for empty text, which preserves the column width.
        if (allDay) {
            text = getContentDescription();
            timeView.setText(text);
            timeView.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
        } else {
            timeView.setVisibility(VISIBLE);
            timeView.setText(text);
        }
    }

    public void setTimeColor(int color) {
        timeView.setTextColor(color);
    }

    public void setTimeIcon(int leftIcon) {
        applyIcon(timeView, leftIcon);
    }

    public void setTitle(CharSequence text) {
        titleView.setText(text);
    }

    public void setTitleColor(int color) {
        titleView.setTextColor(color);
    }

    // scales the icon to iconSize when one is set, else uses its intrinsic bounds
    public final void applyIcon(TextView textView, int icon) {
        Drawable drawable = ContextCompat.getDrawable(textView.getContext(), icon);
        if (null != drawable && iconSize > 0) {
            drawable.setBounds(0, 0, iconSize, iconSize);
            // Only the left slot is set, so any top, right or bottom drawables are cleared.
            textView.setCompoundDrawables(drawable, null, null, null);
        } else {
            textView.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
        }
    }
}
