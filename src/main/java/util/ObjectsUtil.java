/*
 * Checks equality by hand: both null is true, otherwise a.equals(b) decides.
 */
package util;

/**
 * Null-safe object helpers (ObjectsCompat).
 */
public class ObjectsUtil {
    public ObjectsUtil() {
    }

    public static boolean equal(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
