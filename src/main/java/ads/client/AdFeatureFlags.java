/*
 * Declares the remote-configurable flags for SDK crash reporting, dynamite load failure sampling
 * and public-beta traffic. Each flag binds a string key to a default value.
 */
package ads.client;

public abstract class AdFeatureFlags {
    public static final FlagValue crashReportClassPrefix;
    public static final FlagValue crashReportEnabled;
    public static final FlagValue crashReportFullStacktrace;
    public static final FlagValue dynamiteLoadFailSampleRate;
    public static final FlagValue publicBetaTrafficMultiplier;

    static {
        // Built directly with the FlagValue constructor and a boxed Long default of 10000, where
        // the other flags go through FlagRegistry factory methods.
        dynamiteLoadFailSampleRate = new FlagValue("gads:dynamite_load:fail:sample_rate", Long.valueOf(10000), 2);
        // The multiplier is kept as a string with default "1.0", so any numeric use has to parse
        // it.
        publicBetaTrafficMultiplier = FlagRegistry.newStringFlag("gads:public_beta:traffic_multiplier", "1.0");
        crashReportClassPrefix = FlagRegistry.newStringFlag("gads:sdk_crash_report_class_prefix", "com.google.");
        crashReportEnabled = FlagRegistry.newBooleanFlag(1, "gads:sdk_crash_report_enabled", false);
        crashReportFullStacktrace = FlagRegistry.newBooleanFlag(1, "gads:sdk_crash_report_full_stacktrace", false);
    }
}
