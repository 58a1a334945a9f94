package util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.MenuItem;

import java.util.Calendar;
import java.util.Set;
import java.util.TreeSet;

/**
 * Merged static helpers: theme attribute lookups and the calendar helpers of the timeline screens.
 */
public class ThemeCalendarUtils {

    public ThemeCalendarUtils() {
    }

    // --------------------------------------------------------------------------------------------
    // Theme attributes.

    /** The resolved value of attr in the context's theme, or null when the theme lacks it. */
    public static TypedValue resolveTypedValue(Context context, int attr) {
        TypedValue value = new TypedValue();
        return context.getTheme().resolveAttribute(attr, value, true) ? value : null;
    }

    public static boolean getBoolean(int attr, Context context, boolean defaultValue) {
        TypedValue value = resolveTypedValue(context, attr);
        return value != null && value.type == TypedValue.TYPE_INT_BOOLEAN ? value.data != 0 : defaultValue;
    }

    // --------------------------------------------------------------------------------------------
    // Calendars.

    /** The calendar at time, or now when time is 0. */
    public static Calendar calendarAt(long time) {
        Calendar calendar = Calendar.getInstance();
        if (time != 0L) {
            calendar.setTimeInMillis(time);
        }
        return calendar;
    }

    /** As calendarAt, with seconds and milliseconds cleared: a start time for an input form. */
    public static Calendar calendarFrom(long time) {
        Calendar calendar = calendarAt(time);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    /**
     * The checked weekdays (Calendar.DAY_OF_WEEK) that occur between the dates of start and end.
     * A range of a week or more keeps every checked day.
     */
    public static Set<Integer> expandRecurrence(long start, long end, Set<Integer> days) {
        TreeSet<Integer> result = new TreeSet<>();
        if (days == null) {
            return result;
        }
        Calendar day = helpers.ViewTimeUtils.toCalendar(start);
        Calendar last = helpers.ViewTimeUtils.toCalendar(end);
        for (int i = 0; i < 7; i++) {
            if (i > 0 && (day.get(Calendar.YEAR) > last.get(Calendar.YEAR)
                    || (day.get(Calendar.YEAR) == last.get(Calendar.YEAR)
                    && day.get(Calendar.DAY_OF_YEAR) > last.get(Calendar.DAY_OF_YEAR)))) {
                break;
            }
            int dayOfWeek = day.get(Calendar.DAY_OF_WEEK);
            if (days.contains(dayOfWeek)) {
                result.add(dayOfWeek);
            }
            day.add(Calendar.DATE, 1);
        }
        return result;
    }

    /** Gives the "today" action an icon showing today's day of the month. */
    public static void setupMenuItem(Context context, MenuItem item) {
        if (item == null) {
            return;
        }
        float density = context.getResources().getDisplayMetrics().density;
        item.setIcon(new DayIcon(Calendar.getInstance().get(Calendar.DAY_OF_MONTH), density));
    }

    /** A framed square with a day number in it. */
    static final class DayIcon extends Drawable {
        final String text;
        final int size;
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        DayIcon(int day, float density) {
            text = String.valueOf(day);
            size = (int) (24 * density);
            paint.setColor(0xFFFFFFFF);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(11 * density);
            paint.setStrokeWidth(2 * density);
        }

        @Override
        public void draw(Canvas canvas) {
            float inset = paint.getStrokeWidth();
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawRect(inset, inset, size - inset, size - inset, paint);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawText(text, size / 2f, size / 2f - (paint.descent() + paint.ascent()) / 2f, paint);
        }

        @Override
        public int getIntrinsicWidth() {
            return size;
        }

        @Override
        public int getIntrinsicHeight() {
            return size;
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
