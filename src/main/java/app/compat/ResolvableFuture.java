package app.compat;

import app.compat.FutureListener;
import app.compat.FutureWaiter;

/** A resolvable future's state: its value, listener stack and waiter stack. */
public class ResolvableFuture {
    public volatile Object value;
    public volatile FutureListener listeners;
    public volatile FutureWaiter waiters;
}
