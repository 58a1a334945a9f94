package adevents;

/** Marks an ad event listener. */
public interface AdEventCallback {
}
