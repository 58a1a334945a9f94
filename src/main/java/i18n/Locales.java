package i18n;

import java.util.Locale;

public final class Locales {
    /** The repeat summary is written in Vietnamese, so weekday names are too. */
    public static final Locale display = new Locale("vi", "VN");

    private Locales() {
    }
}
