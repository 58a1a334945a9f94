/*
 * Declares boolean flags that decide whether ad loader, banner and interstitial operations run on
 * a background thread. Each is created through FlagRegistry.newBooleanFlag with a key and a
 * default value.
 */
package ads.client;

public abstract class BackgroundThreadFlags {
    public static final FlagValue adLoaderLoadBgThread;
    public static final FlagValue bannerDestroyBgThread;
    public static final FlagValue bannerLoadBgThread;
    public static final FlagValue bannerPauseBgThread;
    public static final FlagValue bannerResumeBgThread;
    public static final FlagValue interstitialLoadOnBgThread;

    static {
        // The three load operations (ad loader, banner, interstitial) default to true, while
        // banner destroy, pause and resume default to false.
        adLoaderLoadBgThread = FlagRegistry.newBooleanFlag(1, "gads:adloader_load_bg_thread", true);
        bannerDestroyBgThread = FlagRegistry.newBooleanFlag(1, "gads:banner_destroy_bg_thread", false);
        bannerLoadBgThread = FlagRegistry.newBooleanFlag(1, "gads:banner_load_bg_thread", true);
        bannerPauseBgThread = FlagRegistry.newBooleanFlag(1, "gads:banner_pause_bg_thread", false);
        bannerResumeBgThread = FlagRegistry.newBooleanFlag(1, "gads:banner_resume_bg_thread", false);
        interstitialLoadOnBgThread = FlagRegistry.newBooleanFlag(1, "gads:interstitial_load_on_bg_thread", true);
    }
}
