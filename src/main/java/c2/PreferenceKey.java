package c2;

/** A thread waiting on a resolvable future, linked to the next waiter. */
public final class PreferenceKey {
    public volatile Thread thread;
    public volatile PreferenceKey next;
}
