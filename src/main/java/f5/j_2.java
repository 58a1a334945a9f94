package f5;

/** Kotlin null checks and equality (kotlin.jvm.internal.Intrinsics). */
public final class j_2 {
    private j_2() {}

    /** areEqual: null-safe equals. */
    public static boolean c(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    /** checkNotNullExpressionValue: a Java call that must not return null. */
    public static void m(String expression, Object value) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    /** checkNotNullParameter. */
    public static void n(String paramName, Object value) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: parameter " + paramName);
        }
    }
}
