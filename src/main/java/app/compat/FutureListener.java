package app.compat;

import java.util.concurrent.Executor;

/** A listener of a resolvable future, linked to the next one. */
public final class FutureListener {
    public Runnable task;
    public Executor executor;
    public FutureListener next;
}
