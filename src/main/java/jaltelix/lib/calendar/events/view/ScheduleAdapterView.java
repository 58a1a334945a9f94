/*
 * Lays out a schedule item as a header bar with a vertical content layout and a right-aligned
 * description line below it. The description line mirrors the view's content description. The
 * constructor reads the option and title icons, title colour, start and end icon ids, a label
 * string and description padding. These come from styled attributes, falling back to a theme
 * attribute and then a default style. The item's time lives in the view tag. The title colour can
 * be switched to red and back without losing the configured colour.
 */
package jaltelix.lib.calendar.events.view;

import adapter.OnItemClickListener;

import adapter.OnItemLongClickListener;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jaltelix.app.tkb.R;

import app.tkb.listeners.ItemOptionClickListener;

import app.tkb.views.HeaderBarLayout;

import utils.TextViewUtils;

import compat.TextViewCompat;

import calendar.ViewStyleables;

import app.core.ProxyHolder;

public class ScheduleAdapterView extends HeaderBarLayout
{
    /**
     * Used as the fallback resource id, where 0 means no resource.
     */
    public static final int DEFAULT_STYLE = 0;

    public final LinearLayout contentLayout;
    public final TextView descriptionView;

    public final int startIconRes;
    public final int endIconRes;
    public final String labelText;

    public OnItemClickListener itemClickListener;
    public int titleColorValue;

    public ScheduleAdapterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, R.attr.scheduleAdapterViewStyle, R.style.jaltelix_lib_calendar_events_ScheduleAdapterView);

        contentLayout = new LinearLayout(context);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        addView(contentLayout);

        descriptionView = new TextView(context);
        ProxyHolder.setMatchParent(descriptionView);
        TextViewCompat.setTextAppearance(descriptionView, android.R.style.TextAppearance_Small);
        descriptionView.setGravity(Gravity.END);
        descriptionView.setTextColor(Color.DKGRAY);
        // The XML content description is applied by the View constructor before descriptionView
        // exists, so it is re-applied here to copy it into the line.
        if (attrs != null) {
            final CharSequence description = getContentDescription();
            setContentDescription(description);
            // Visibility is decided only here; later setContentDescription calls update the text
            // but not whether the line shows.
            descriptionView.setVisibility(TextUtils.isEmpty(description) ?
                View.GONE : View.VISIBLE);
        }
        else {
            // Without attrs there is no description, so the line starts hidden.
            descriptionView.setVisibility(View.GONE);
        }
        addView(descriptionView);

        TypedArray arr = context.obtainStyledAttributes(attrs,
            ViewStyleables.SCHEDULE_ATTRS, R.attr.scheduleAdapterViewStyle,
            R.style.jaltelix_lib_calendar_events_ScheduleAdapterView);

        setOptionIcon(arr.getResourceId(3, DEFAULT_STYLE));

        // Falls back to 0xFF00B0FF only when neither the attributes, theme nor default style give
        // a colour.
        setTitleColor(arr.getColor(5, 0xFF00B0FF));

        setTitleIcon(arr.getResourceId(6, DEFAULT_STYLE));
        startIconRes = arr.getResourceId(2, DEFAULT_STYLE);
        endIconRes = arr.getResourceId(1, DEFAULT_STYLE);
        labelText = arr.getString(4);

        // The same padding is used on all four sides of the description line.
        int description_padding = arr.getDimensionPixelSize(0, 0);
        descriptionView.setPadding(
            description_padding, description_padding,
            description_padding, description_padding);
        arr.recycle();
    }

    @Override
    public final void onTitleViewReady(TextView titleView) {
        TextViewCompat.setTextAppearance(titleView, android.R.style.TextAppearance_Medium);
    }

    @Override
    public void setContentDescription(CharSequence contentDescription) {
        super.setContentDescription(contentDescription);
        // The null check covers calls made before the field is assigned, such as during the View
        // constructor.
        if (descriptionView != null) {
            descriptionView.setText(contentDescription);
        }
    }

    public void setOptionIconOnClickListener(OnItemClickListener listener) {
        // Wraps the listener in an ItemOptionClickListener built with this view and 2.
        setOptionIconOnClickListener(new ItemOptionClickListener(this, listener, 2));
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {

    }

    public Long getTimeInMillis() {
        // The time is kept in the view tag, so any other setTag call replaces it.
        return TextViewUtils.asLong(super.getTag());
    }

    public void setTimeInMillis(Long timeInMillis) {
        setTag(timeInMillis);
    }

    @Override
    public void setTitleColor(int color) {
        // The colour is saved so setTitleColorIf can restore it later.
        this.titleColorValue = color;
        super.setTitleColor(color);
    }

    public void setTitleColorIf(boolean isStartTime) {
        // Calls super so titleColorValue is kept. Example: true gives red; false returns to the
        // last colour passed to setTitleColor.
        super.setTitleColor(isStartTime ? Color.RED : titleColorValue);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        // Applied on every setLayoutParams call, after this view's own params.
        ProxyHolder.setMatchParent(contentLayout);
    }
}
