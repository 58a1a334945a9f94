/*
 * Fills an event detail view from a Bundle of event columns. Title, location and description are
 * copied as they are. The time line depends on whether the event is all-day, recurring or single.
 * formatTimeRange passes most locales to DateUtils but builds Vietnamese ranges itself from the
 * time and date formatters in the fields. If the presenter's locale is null, the context default
 * is used instead.
 */
package app.calendar;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;

import jaltelix.lib.calendar.events.view.EventDetailView;

import app.core.ProxyHolder;

import java.util.Calendar;
import java.util.Locale;

import helpers.ViewTimeUtils;

import i18n.LocaleUtils;

public abstract class EventDetailPresenter {
    // The date formatter the category 3 binder shows dates with.
    public final ProxyHolder dispatcher;
    public final ProxyHolder fullFormatter;
    public final Locale locale;
    public final ProxyHolder shortFormatter;

    public EventDetailPresenter(Locale locale) {
        this.shortFormatter = ProxyHolder.getDateFormat(locale);
        this.fullFormatter = ProxyHolder.getTimeFormat(locale);
        this.dispatcher = ProxyHolder.getDateFormat(locale);
        this.locale = locale;
    }

    String formatTimeRange(Context context, long start, long end, Locale locale) {
        int flags = LocaleUtils.FLAGS;
        if (!"vi".equalsIgnoreCase(locale.getLanguage())) {
            return DateUtils.formatDateRange(context, start, end, 23);
        }
        Calendar startCalendar = ViewTimeUtils.toCalendar(start);
        Calendar endCalendar = ViewTimeUtils.toCalendar(end);
        String time = this.fullFormatter.formatTime(start);
        String time2 = this.fullFormatter.formatTime(end);
        // Calendar fields 1 and 6 are YEAR and DAY_OF_YEAR. A range inside one day shows its date
        // once, as "start - end, date". Any other range puts a date after each time.
        if (startCalendar.get(1) != endCalendar.get(1) || startCalendar.get(6) != endCalendar.get(6)) {
            return time + ", " + this.shortFormatter.formatTime(start) + " - " + time2 + ", " + this.shortFormatter.formatTime(end);
        }
        return time + " - " + time2 + ", " + this.shortFormatter.formatTime(start);
    }

    public void bindEvent(EventDetailView view, Bundle bundle, String str) {
        String time;
        view.setTitle(bundle.getString("title"));
        view.setLocation(bundle.getString("eventLocation"));
        view.setDescription(bundle.getString("description"));

        long currentTime = bundle.getLong("KEY.INTENT.CURRENT.TIME");
        Context context = view.getContext();
        Locale locale = this.locale;
        if (locale == null) {
            locale = LocaleUtils.getDefaultLocale(context);
        }
        // All-day events show only the date of KEY.INTENT.CURRENT.TIME, followed by the str
        // argument in parentheses when it is not empty. dtstart and dtend are not read on this
        // path.
        if (bundle.getBoolean("allDay")) {
            time = this.shortFormatter.formatTime(currentTime);
            if (!TextUtils.isEmpty(str)) {
                time = time + " (" + str + ")";
            }
        } else {
            long start = bundle.getLong("dtstart");
            if (!TextUtils.isEmpty(bundle.getString("rrule"))) {
                // When rrule is not empty, the shown occurrence takes the current-time day
                // together with dtstart's hour and minute (Calendar fields 11 and 12, HOUR_OF_DAY
                // and MINUTE), which are passed to setTimeOfDay.
                Calendar startCalendar = ViewTimeUtils.toCalendar(start);
                int hour = startCalendar.get(11);
                int minute = startCalendar.get(12);
                Calendar occurrence = ViewTimeUtils.toCalendar(currentTime);
                ViewTimeUtils.setTimeOfDay(occurrence, hour, minute);
                long timeInMillis = occurrence.getTimeInMillis();
                String string = bundle.getString("duration");
                long end;
                if (TextUtils.isEmpty(string)) {
                    // With no duration, start and end are equal, so the range has zero length.
                    end = timeInMillis;
                } else {
                    // Read the duration as seconds: each count before a W, D, H, M or S marker in
                    // its unit (P and T only open the parts, as in P1D, PT1H30M or P3600S)
                    long durationSeconds = 0;
                    long count = 0;
                    for (char c : string.toCharArray()) {
                        int unit = "WDHMS".indexOf(c);
                        if (Character.isDigit(c)) {
                            count = count * 10 + (c - '0');
                        } else if (unit >= 0) {
                            // Example: PT1H30M gives 1*3600 + 30*60 = 5400 seconds. Digits after
                            // the last marker never reach durationSeconds.
                            durationSeconds += count * new long[]{604800, 86400, 3600, 60, 1}[unit];
                            count = 0;
                        }
                    }
                    // Scales seconds to milliseconds, so 5400 seconds puts end 5,400,000 ms after
                    // the occurrence start.
                    end = durationSeconds * 1000 + timeInMillis;
                }
                view.setTime(formatTimeRange(context, timeInMillis, end, locale));
                return;
            }
            // Events that are neither recurring nor all-day show dtstart to dtend as stored.
            time = formatTimeRange(context, start, bundle.getLong("dtend"), locale);
        }
        view.setTime(time);
    }
}
