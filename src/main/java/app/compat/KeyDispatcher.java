package app.compat;

import android.view.KeyEvent;

/** The component that dispatches a key event before the compat fallbacks. */
public interface KeyDispatcher {
    boolean superDispatchKeyEvent(KeyEvent event);
}
