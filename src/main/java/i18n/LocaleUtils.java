package i18n;

import android.content.Context;

import java.util.Locale;

public final class LocaleUtils {
    /** DateUtils flags of a full date-time range: time, weekday, year and date. */
    public static final int FLAGS = 23;

    private LocaleUtils() {
    }

    public static Locale getDefaultLocale(Context context) {
        return context.getResources().getConfiguration().getLocales().get(0);
    }
}
