package ads.client;

public abstract class AdFeatureFlags {
    public static final AdFlag crashReportClassPrefix;
    public static final AdFlag crashReportEnabled;
    public static final AdFlag crashReportFullStacktrace;
    public static final AdFlag dynamiteLoadFailSampleRate;
    public static final AdFlag publicBetaTrafficMultiplier;

    static {
        // Built with the general constructor rather than a typed helper, with a default of 10000.
        dynamiteLoadFailSampleRate = new AdFlag("gads:dynamite_load:fail:sample_rate", Long.valueOf(10000), 2);
        // The multiplier is stored as the string "1.0", so readers must parse it themselves.
        publicBetaTrafficMultiplier = AdFlag.ofString("gads:public_beta:traffic_multiplier", "1.0");
        crashReportClassPrefix = AdFlag.ofString("gads:sdk_crash_report_class_prefix", "com.google.");
        crashReportEnabled = AdFlag.ofBoolean("gads:sdk_crash_report_enabled", false);
        crashReportFullStacktrace = AdFlag.ofBoolean("gads:sdk_crash_report_full_stacktrace", false);
    }
}
