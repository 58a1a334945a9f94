package callable;

/** Kotlin's ReflectionFactory without kotlin-reflect. */
public class ReflectionFactory {
    /**
     * renderLambdaToString: the lambda's function interface, e.g. "Function1<String, Unit>" for
     * kotlin.jvm.functions.Function1.
     */
    public static String renderLambdaToString(Lambda lambda) {
        java.lang.reflect.Type[] interfaces = lambda.getClass().getGenericInterfaces();
        String str = interfaces.length > 0 ? interfaces[0].toString() : lambda.getClass().getName();
        return str.startsWith("kotlin.jvm.functions.") ? str.substring(21) : str;
    }
}
