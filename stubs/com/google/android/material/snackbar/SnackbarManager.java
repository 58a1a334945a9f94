// Stand-in for com.google.android.material.snackbar.SnackbarManager.
package com.google.android.material.snackbar;

import android.os.Handler;
import android.os.Looper;

/**
 * Shows one message bar at a time and times it out (Material SnackbarManager). Durations: -2
 * until dismissed, -1 short (1.5 s), 0 long (2.75 s), else milliseconds. A new bar replaces the
 * current one.
 */
public final class SnackbarManager {
    public static SnackbarManager instance;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Runnable current;
    public int duration;

    public static synchronized SnackbarManager getInstance() {
        if (instance == null) {
            instance = new SnackbarManager();
        }
        return instance;
    }

    public void show(Runnable callback, int duration) {
        Runnable old = current;
        if (old != null && old != callback) {
            handler.removeCallbacks(old);
            current = null;
            old.run();
        }
        current = callback;
        this.duration = duration;
        restoreTimeout(callback);
    }

    public void dismissed(Runnable callback) {
        if (current == callback) {
            handler.removeCallbacks(callback);
            current = null;
        }
    }

    public void pauseTimeout(Runnable callback) {
        if (current == callback) {
            handler.removeCallbacks(callback);
        }
    }

    public void restoreTimeout(Runnable callback) {
        if (current == callback) {
            handler.removeCallbacks(callback);
            if (duration != -2) {
                handler.postDelayed(callback, duration > 0 ? duration : duration == 0 ? 2750 : 1500);
            }
        }
    }
}
