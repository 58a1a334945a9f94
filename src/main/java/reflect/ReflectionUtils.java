/*
 * Turns off Java access checks on a field so that its value can be read or written from outside
 * its class.
 */
package reflect;

import java.lang.reflect.Field;

public final class ReflectionUtils {
    private ReflectionUtils() {}

    public static void makeAccessible(Field field) {
        field.setAccessible(true);
    }
}
