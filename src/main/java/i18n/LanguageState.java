package i18n;

/**
 * The language the event views were last set up for; 0 until one is chosen.
 */
public final class LanguageState {
    public static int value;

    private LanguageState() {
    }
}
