/*
 * Fills an event detail view from a Bundle: rows whose CATEGORIES_ID is 3 are bound here, and
 * every other row goes to the inherited bindEvent. Title, location and description are copied as
 * they are. The time line is built from the all-day flag, the start and end times and the locale.
 * The locale and both formatters are inherited fields, and a null locale is replaced by the
 * context's default from LocaleUtils.
 */
package app.calendar.view;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;

import jaltelix.lib.calendar.events.view.EventDetailView;

import app.calendar.EventDetailPresenter;

import java.util.Calendar;
import java.util.Locale;

import i18n.LocaleUtils;
import helpers.ViewTimeUtils;

public final class EventDetailBinder extends EventDetailPresenter {
    public EventDetailBinder(Locale locale) {
        super(locale);
    }

    @Override
    public final void bindEvent(EventDetailView view, Bundle bundle, String note) {
        // A Bundle returns 0 for a missing int key, so a bundle without CATEGORIES_ID also falls
        // through to the inherited binding.
        if (bundle.getInt("CATEGORIES_ID") == 3) {
            view.setTitle(bundle.getString("TITLE"));
            view.setLocation(bundle.getString("LOCATION"));
            view.setDescription(bundle.getString("DESCRIPTION"));
            long timeMillis = bundle.getLong("KEY.INTENT.CURRENT.TIME");
            final Context context = view.getContext();
            Locale loc = locale;
            if (loc == null) loc = LocaleUtils.getDefaultLocale(context);
            if (bundle.getBoolean("ALL_DAY")) {
                // All-day rows show only the date of KEY.INTENT.CURRENT.TIME, not DT_START; a
                // non-empty note is appended in parentheses.
                final String s = shortFormatter.formatTime(timeMillis);
                view.setTime(TextUtils.isEmpty(note) ? s : (s + " (" + note + ")"));
            } else {     // phan khoang thoi gian
                final long eventBegin = bundle.getLong("DT_START");
                final long eventEnd = bundle.getLong("DT_END");
                final String s;
                // The locale only picks the branch: Vietnamese builds the range text by hand, and
                // any other language uses DateUtils with time, weekday, year and date shown.
                if ("vi".equalsIgnoreCase(loc.getLanguage())) {
                    Calendar begin = ViewTimeUtils.toCalendar(eventBegin);
                    Calendar end = ViewTimeUtils.toCalendar(eventEnd);
                    String timeStart = fullFormatter.formatTime(eventBegin);
                    String timeEnd = fullFormatter.formatTime(eventEnd);
                    String date = shortFormatter.formatTime(eventBegin);
                    // Same day means same year and same day of year. An event from 09:00 to 11:00
                    // on one day gives one date after both times, while an event ending the next
                    // day gives each time with its own date.
                    if (begin.get(Calendar.YEAR) == end.get(Calendar.YEAR)
                            && begin.get(Calendar.DAY_OF_YEAR) == end.get(Calendar.DAY_OF_YEAR))
                        s = timeStart + " - " + timeEnd + ", " + date;
                    else
                        s = timeStart + ", " + date + " - " + timeEnd + ", " + shortFormatter.formatTime(eventEnd);
                } else
                    s = DateUtils.formatDateRange(context, eventBegin, eventEnd,
                            DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_WEEKDAY
                                    | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_DATE);
                view.setTime(s);
            }
        } else
            super.bindEvent(view, bundle, note);
    }
}
