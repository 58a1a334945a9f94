package app.tkb.views;

import android.content.Context;
import android.util.AttributeSet;

import java.util.Calendar;

import app.tkb.views.HeaderBarLayout;

/**
 * A header layout titled by a time: setTimeInMillis formats the title (setTitleFormat) and
 * colours it by the weekday.
 */
public abstract class TitledHeaderLayout extends HeaderBarLayout {
    public long timeInMillis;

    public TitledHeaderLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setTimeInMillis(long timeInMillis) {
        this.timeInMillis = timeInMillis;
        setTitleFormat(timeInMillis);
    }

    /** Sets the title for the given time. */
    public abstract void setTitleFormat(long timeInMillis);

    /** Red on Sunday, else the header's blue. */
    public void setTitleColor(Calendar calendar) {
        setTitleColor(calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY ? 0xFFD32F2F : 0xFF1565C0);
    }
}
