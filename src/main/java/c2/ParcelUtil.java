package c2;

import java.util.concurrent.Executor;

/** A listener of a resolvable future, linked to the next one. */
public final class ParcelUtil {
    public Runnable task;
    public Executor executor;
    public ParcelUtil next;
}
