/*
 * Thin static wrappers that call the platform methods directly; only the tracing check tests the
 * API level.
 */
package compat;

import android.os.Build;
import android.os.Trace;
import android.widget.TextView;

/**
 * Static compat helpers (TextViewCompat.setTextAppearance, Trace.isEnabled).
 */
public final class TextViewCompat {
    private TextViewCompat() {
    }

    public static void setTextAppearance(TextView textView, int resId) {
        textView.setTextAppearance(resId);
    }

    public static void applyTextAppearance(TextView textView, int resId) {
        setTextAppearance(textView, resId);
    }

    public static boolean isTracingEnabled() {
        // Below API 29 this returns false without calling Trace.isEnabled, which those levels
        // lack.
        return Build.VERSION.SDK_INT >= 29 && Trace.isEnabled();
    }
}
