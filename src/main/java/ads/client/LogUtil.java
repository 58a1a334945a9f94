/*
 * Holds one constant; its static initializer looks up a logger for the class and keeps nothing.
 */
package ads.client;

import java.util.logging.Logger;

public abstract class LogUtil {

    public static final int defaultValue = 0;

    static {
        Logger.getLogger(LogUtil.class.getName());
    }
}
