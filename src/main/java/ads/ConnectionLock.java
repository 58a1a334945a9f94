package ads;

/** The ping lock: a ping waits until no other holder is inside it. */
public final class ConnectionLock {
    public static final Object lock = new Object();

    public static void release() {
    }
}
