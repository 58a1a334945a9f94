package app.callback;

/**
 * Maps one value to a result (a java.util.function.Function for the app's API level).
 */
public interface ResultListener {
    Object apply(Object value);
}
