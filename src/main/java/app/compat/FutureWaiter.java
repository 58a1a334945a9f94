package app.compat;

/** A thread waiting on a resolvable future, linked to the next waiter. */
public final class FutureWaiter {
    public volatile Thread thread;
    public volatile FutureWaiter next;
}
