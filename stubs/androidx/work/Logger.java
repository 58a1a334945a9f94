// Stand-in for androidx.work.Logger.
package androidx.work;

import android.util.Log;

/** WorkManager's logger: tags carry a "WM-" prefix and are cut to 23 characters. */
public class Logger {
    public static final Logger INSTANCE = new Logger();

    public static String tagFor(String name) {
        String tag = "WM-" + name;
        return tag.length() > 23 ? tag.substring(0, 23) : tag;
    }

    public static Logger get() {
        return INSTANCE;
    }

    public void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
