/*
 * Runnable that delivers a result code and payload to a callback when an executor runs it. Mode 0
 * means target is a ProfileLoader and its diagnostics callback gets the result. Any other mode
 * casts target itself to ProfileCallback.
 */
package app.cache;

import java.io.Serializable;

public final class DeferredCall implements Runnable {
    public final int mode;
    public final Object target;
    public final int code;
    public final Object payload;

    /**
     * The argument order differs from the field order: out becomes target, t becomes code, s
     * becomes payload and i becomes mode.
     */
    public DeferredCall(Object out, int t, Serializable s, int i) {
        this.mode = i;
        target = out;
        code = t;
        payload = s;
    }

    @Override
    public final void run() {
        int i = mode;
        Object str = payload;
        int t = code;
        Object out = target;
        switch (i) {
            default -> ((ProfileCallback) out).onResult(t, str);
            case 0 -> ((ProfileLoader) out).diagnostics.onResult(t, str);
        }
    }
}
