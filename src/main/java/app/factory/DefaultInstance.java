package app.factory;

/**
 * Holds no state, so the single shared INSTANCE can be used everywhere.
 */
public final class DefaultInstance implements InstanceSource {
    public static final DefaultInstance INSTANCE = new DefaultInstance();
}
