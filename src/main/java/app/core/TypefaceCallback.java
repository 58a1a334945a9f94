/*
 * Wraps a retrieved typeface in a Runnable that hands it to the CompatUtils's setTypeface when
 * run, so the delivery can be posted to another thread; the typeface is fixed when the task is
 * built.
 */
package app.core;

import android.graphics.Typeface;

import app.compat.CompatUtils;

/** Delivers a retrieved typeface to the callback (kind 1). */
public final class TypefaceCallback implements Runnable {
    public final CompatUtils callback;
    public final int kind;
    public final Typeface typeface;

    public TypefaceCallback(CompatUtils callback, int kind, Typeface typeface) {
        this.callback = callback;
        this.kind = kind;
        this.typeface = typeface;
    }

    @Override
    public void run() {
        callback.setTypeface(typeface);
    }
}
