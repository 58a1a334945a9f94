/*
 * Builds a vertical reminder form: title and message EditTexts, a time label followed by a
 * DateTimeView, and a SelectView for recurrence, each row followed by a divider. After adding the
 * children, the constructor applies the secondary styled attributes: heights, drawable padding,
 * divider padding, icons, hints, and the label and value arrays for recurrence. Callers fill the
 * form with setTitle, setMessage, setTime and setRecurrenceValue, and read it back with the
 * matching getters. setDividerPadding reads the drawablePadding stored by
 * setCompoundDrawablePadding, so the constructor calls them in that order.
 */
package jaltelix.lib.reminder.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import jaltelix.app.tkb.R;

import app.core.ProxyHolder;

import app.tkb.views.DividerView;

import app.picker.DateTimeView;
import app.picker.SelectView;

import utils.TextViewUtils;

import app.attr.StyleableIds;

import compat.TextViewCompat;

import java.util.Calendar;
import java.util.Locale;

public class ReminderInputView extends LinearLayout {

    public final EditText titleView;
    public final EditText messageView;
    public final TextView timeView;
    public final DateTimeView timePicker;
    public final SelectView recurrenceView;

    public final int iconIndent;

    public int drawablePadding;

    public ReminderInputView(Context context, AttributeSet attrs) {
        super(context, attrs, 0, R.style.jaltelix_lib_reminder_Widget_ReminderInputView);
        super.setOrientation(VERTICAL);

        // 24dp in pixels, e.g. 48 px at density 2.0; it forms the fixed part of the time picker's
        // left indent.
        iconIndent = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, context.getResources().getDisplayMetrics());
        titleView = new EditText(context);
        titleView.setBackgroundColor(Color.TRANSPARENT);
        // Holds the title to a single line.
        titleView.setMaxLines(1);
        this.addView(titleView);
        this.addView(DividerView.create(context));

        messageView = new EditText(context);
        messageView.setBackgroundColor(Color.TRANSPARENT);
        this.addView(messageView);
        this.addView(DividerView.create(context));

        timeView = new TextView(context);
        TextViewCompat.applyTextAppearance(timeView, android.R.style.TextAppearance_Medium);
        timeView.setGravity(Gravity.CENTER_VERTICAL);

        timePicker = new DateTimeView(context);

        // The label is added just before the picker, so it sits directly above it in the vertical
        // stack.
        this.addView(timeView);
        this.addView(timePicker);
        this.addView(DividerView.create(context));

        recurrenceView = new SelectView(context);
        this.addView(recurrenceView);
        this.addView(DividerView.create(context));

        final TypedArray sa = context.obtainStyledAttributes(
                attrs, StyleableIds.attrIdsSecondary, 0, R.style.jaltelix_lib_reminder_Widget_ReminderInputView);

        // This goes through the override below, so only the title, message and recurrence rows get
        // this minimum height.
        setMinimumHeight(sa.getDimensionPixelSize(0, 0));
        // Must run before setDividerPadding, which reads the drawablePadding stored here.
        setCompoundDrawablePadding(sa.getDimensionPixelSize(1, 0));
        setDividerPadding(sa.getDimensionPixelSize(2, 0));

        // Resource id 0 means the attribute is unset, and the row then has no start icon.
        setTitleIcon(sa.getResourceId(10, 0));
        setMessageIcon(sa.getResourceId(4, 0));
        setTimeIcon(sa.getResourceId(8, 0));
        setRecurrenceIcon(sa.getResourceId(6, 0));

        // An unset string yields null, which leaves that row without a hint or label.
        setHintTitle(sa.getString(9));
        setHintMessage(sa.getString(3));
        setHintTime(sa.getString(7));
        setHintRecurrence(sa.getString(5));

        // Array resource ids; 0 is passed through when the style does not supply one.
        recurrenceView.setLabels(sa.getResourceId(11, 0));
        recurrenceView.setValues(sa.getResourceId(12, 0));

        sa.recycle();
    }

    public void setMessage(CharSequence message) {
        // Null or empty input is ignored, so the current text stays and this method cannot clear
        // the field.
        if (!TextUtils.isEmpty(message))
            messageView.setText(message);
    }

    public void setTitle(CharSequence title) {
        if (!TextUtils.isEmpty(title))
            titleView.setText(title);
    }

    public CharSequence getMessage() {
        // Returns the EditText's live Editable rather than a snapshot; call toString to keep a
        // fixed value.
        return messageView.getText();
    }

    public String getRecurrenceValue() {
        return recurrenceView.getSelectedValue();
    }

    public long getTime() {
        return timePicker.getTimeInMillis();
    }

    public CharSequence getTitle() {
        return titleView.getText();
    }

    public void setCompoundDrawablePadding(int padding) {
        drawablePadding = padding;
        TextViewUtils.setDrawablePadding(titleView, padding);
        TextViewUtils.setDrawablePadding(messageView, padding);
        TextViewUtils.setDrawablePadding(timeView, padding);
        recurrenceView.setCompoundDrawablePadding(padding);
    }

    @Override
    public void setDividerPadding(int padding) {
        timeView.setPadding(drawablePadding, padding, 0, 0);
        // Left padding is iconIndent + 2 × drawablePadding, e.g. 48 + 2×8 = 64 px; the other three
        // sides use padding.
        timePicker.setPadding(iconIndent + drawablePadding + drawablePadding, padding, padding, padding);
        // Keeps the recurrence row's current left padding and changes only its right side.
        recurrenceView.setPadding(recurrenceView.getPaddingLeft(), 0, padding, 0);
    }

    public void setHintMessage(CharSequence hint) {
        messageView.setHint(hint);
    }

    public void setHintRecurrence(CharSequence hint) {
        // Sets the select view's displayed text rather than a hint.
        recurrenceView.setText(hint);
    }

    public void setHintTime(CharSequence hint) {
        // Writes the label's text, since a TextView label has no editable content.
        timeView.setText(hint);
    }

    public void setHintTitle(CharSequence hint) {
        titleView.setHint(hint);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        ProxyHolder.setMatchParent(titleView);
        ProxyHolder.setMatchParent(messageView);
        ProxyHolder.setMatchParent(timeView);
        ProxyHolder.setMatchParent(timePicker);
        ProxyHolder.setMatchParent(recurrenceView);
    }

    public void setLocale(Locale locale) {
        timePicker.setLocale(locale);
    }

    public void setMessageIcon(@DrawableRes int resId) {
        messageView.setCompoundDrawablesRelativeWithIntrinsicBounds(resId, 0, 0, 0);
    }

    @Override
    public void setMinimumHeight(int minimumHeight) {
        titleView.setMinimumHeight(minimumHeight);
        messageView.setMinimumHeight(minimumHeight);
        recurrenceView.setMinimumHeight(minimumHeight);
    }

    public void setRecurrenceIcon(@DrawableRes int iconResId) {
        recurrenceView.setIcon(iconResId);
    }

    public void setRecurrenceValue(int value) {
        // The int becomes a decimal string to match the select view's string values, e.g. 2
        // becomes "2".
        recurrenceView.setSelectedValue(Integer.toString(value));
    }

    public void setTime(Long time) {
        DateTimeView picker = timePicker;
        // Null or zero falls back to now plus 30 minutes, e.g. 10:00 becomes 10:30.
        if (time == null || time == 0L) {
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.MINUTE, 30);
            picker.setTimeInMillis(calendar.getTimeInMillis());
            return;
        }

        picker.setTimeInMillis(time);
    }

    public void setTimeIcon(@DrawableRes int resId) {
        timeView.setCompoundDrawablesRelativeWithIntrinsicBounds(resId, 0, 0, 0);
    }

    public void setTitleIcon(@DrawableRes int resId) {
        titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(resId, 0, 0, 0);
    }
}
