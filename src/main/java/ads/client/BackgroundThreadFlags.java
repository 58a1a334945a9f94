package ads.client;

/**
 * Boolean flags keyed by operation. Load flags default to true, while banner destroy, pause and
 * resume default to false.
 */
public abstract class BackgroundThreadFlags {
    public static final AdFlag adLoaderLoadBgThread;
    public static final AdFlag bannerDestroyBgThread;
    public static final AdFlag bannerLoadBgThread;
    public static final AdFlag bannerPauseBgThread;
    public static final AdFlag bannerResumeBgThread;
    public static final AdFlag interstitialLoadOnBgThread;

    static {
        adLoaderLoadBgThread = AdFlag.ofBoolean("gads:adloader_load_bg_thread", true);
        bannerDestroyBgThread = AdFlag.ofBoolean("gads:banner_destroy_bg_thread", false);
        bannerLoadBgThread = AdFlag.ofBoolean("gads:banner_load_bg_thread", true);
        bannerPauseBgThread = AdFlag.ofBoolean("gads:banner_pause_bg_thread", false);
        bannerResumeBgThread = AdFlag.ofBoolean("gads:banner_resume_bg_thread", false);
        interstitialLoadOnBgThread = AdFlag.ofBoolean("gads:interstitial_load_on_bg_thread", true);
    }
}
