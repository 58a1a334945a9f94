// Stand-in for androidx (FontsContractCompat CallbackWithHandler's failure runnable): reports a failed font request.
package androidx.activity;

import app.core.PreferenceEntry;
import app.core.RequestCallback;

public final class FontRequestFailedRunnable implements Runnable {
    public final PreferenceEntry owner;
    public final RequestCallback callback;
    public final int reason;
    public final int kind;
    public final int flags;

    public FontRequestFailedRunnable(PreferenceEntry owner, RequestCallback callback, int reason, int kind, int flags) {
        this.owner = owner;
        this.callback = callback;
        this.reason = reason;
        this.kind = kind;
        this.flags = flags;
    }

    @Override
    public void run() {
        callback.onFailed(reason);
    }
}
