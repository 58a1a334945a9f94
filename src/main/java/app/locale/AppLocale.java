package app.locale;

import java.util.Locale;

/** The locale the app formats dates and times in: the device's default at start. */
public final class AppLocale {
    public static Locale locale = Locale.getDefault();

    private AppLocale() {}
}
