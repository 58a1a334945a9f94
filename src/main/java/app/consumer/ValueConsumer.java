package app.consumer;

/**
 * Takes one value (a java.util.function.Consumer for the app's API level).
 */
public interface ValueConsumer {
    void accept(Object value);
}
