package app.tkb.views;

import android.content.Context;
import android.util.AttributeSet;

import app.tkb.views.HeaderBarLayout;

/**
 * A header layout for one day: the day's time lives in the view tag.
 */
public abstract class DayHeaderLayout extends HeaderBarLayout {

    public DayHeaderLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /** The day's time, or null when none is set. */
    public Long getTimeInMillis() {
        Object tag = getTag();
        return tag instanceof Long ? (Long) tag : null;
    }

    public void setTimeInMillis(long timeInMillis) {
        setTag(timeInMillis);
    }
}
