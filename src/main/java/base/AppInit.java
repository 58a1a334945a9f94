package base;

/**
 * Process-wide setup an input screen runs before its super.onCreate.
 */
public final class AppInit {
    private AppInit() {
    }

    public static void init() {
        // Nothing is shared between screens in this build: settings and the locale are set up by
        // the classes that own them.
    }
}
