/*
 * Base for flags that add themselves to AdClientRegistry's registered list when constructed, so
 * creating one is enough to register it. The factory methods build FlagValue objects with code 1,
 * using category 1 for int, 2 for long and 4 for string. The boolean form instead takes its code
 * from the caller and gets category 0.
 */
package ads.client;

import ads.internal.AdClientRegistry;
import java.util.List;

public abstract class FlagRegistry {

    public final int code;

    public final String name;

    public final Object value;

    public FlagRegistry(int code, String name, Object value) {
        this.code = code;
        this.name = name;
        this.value = value;
        ((List) AdClientRegistry.instance.flags.registered).add(this);
    }

    public static void newIntFlag(int value, String key) {
        new FlagValue(key, Integer.valueOf(value), 1);
    }

    public static void newLongFlag(long value, String key) {
        new FlagValue(key, Long.valueOf(value), 2);
    }

    public static FlagValue newBooleanFlag(int code, String key, Boolean value) {
        return new FlagValue(code, key, value);
    }

    public static FlagValue newStringFlag(String key, String defaultValue) {
        return new FlagValue(key, defaultValue, 4);
    }

    public static void registerSdkCoreFlags() {
        // The experiment id flag, with a null default, goes into the experiment id list as well as
        // the registered one.
        FlagValue newStringFlag = FlagRegistry.newStringFlag("gads:sdk_core_constants:experiment_id", null);
        ((List) AdClientRegistry.instance.flags.experimentIds).add(newStringFlag);
    }
}
