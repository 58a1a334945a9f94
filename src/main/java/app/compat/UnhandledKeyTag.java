/*
 * Holds per-view key state: the views that have handlers, a sparse array of captured keys, a
 * reference to the last event, and a shared list of listening views.
 */
package app.compat;

import android.util.SparseArray;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.WeakHashMap;

/** Per-view record of unhandled-key dispatch before API 28 (tag_unhandled_key_event_manager). */
public final class UnhandledKeyTag {
    public static final ArrayList listenerViews = new ArrayList();

    public WeakHashMap handlerViews;
    public SparseArray capturedKeys;
    public Reference lastEvent;
}
