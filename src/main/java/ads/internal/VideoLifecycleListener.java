package ads.internal;

/**
 * Listener of a video's lifecycle that VideoControllerStub keeps; no method is called on it.
 */
public interface VideoLifecycleListener {
}
