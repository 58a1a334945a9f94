package notification;

/** A shared placeholder value. */
public final class PlaceholderConstants {
    public static final Object DEFAULT = new Object();

    private PlaceholderConstants() {}
}
