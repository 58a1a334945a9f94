/*
 * A Runnable that passes a stored state code to the callback's setMode when it runs, so the call
 * can be posted to a Handler or an executor.
 */
package app.compat;

import app.compat.CompatUtils;

/** Delivers a font-retrieval failure code to the callback (kind 0). */
public final class StateNotifier implements Runnable {
    public final int state;
    public final int kind;
    public final CompatUtils callback;

    public StateNotifier(int state, int kind, CompatUtils callback) {
        this.state = state;
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.setMode(state);
    }
}
