/*
 * Compares two package values by equals; two nulls count as equal.
 */
package app.compat;

import java.util.Objects;

public final class PackageUtil {
    private PackageUtil() {}

    public static boolean samePackage(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
