/*
 * Carries a retrieved value to a RequestCallback, so whatever thread runs it is the thread on
 * which onRetrieved is called.
 */
package fontprovider;

import app.core.PreferenceEntry;
import app.core.RequestCallback;

/** Delivers a retrieved typeface to the request callback. */
public final class ResultRunnable implements Runnable {
    public final PreferenceEntry owner;
    public final RequestCallback callback;
    public final Object value;
    public final int kind;

    public ResultRunnable(PreferenceEntry owner, RequestCallback callback, Object value, int kind) {
        this.owner = owner;
        this.callback = callback;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The value is passed on unchanged, null included.
        callback.onRetrieved(value);
    }
}
