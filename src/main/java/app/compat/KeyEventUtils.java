package app.compat;

import android.os.Build;
import android.view.KeyEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.WeakHashMap;

import jaltelix.app.tkb.R;

public final class KeyEventUtils {
    public static final WeakHashMap viewMap = new WeakHashMap();

    private KeyEventUtils() {}

    /**
     * Offers the event to the unhandled-key listeners on the view (tag_unhandled_key_listeners),
     * last added first. From API 28 the platform does this itself, so false is returned.
     */
    public static boolean dispatchUnhandled(View view, KeyEvent event) {
        if (Build.VERSION.SDK_INT >= 28 || view == null) {
            return false;
        }
        ArrayList listeners = (ArrayList) view.getTag(R.id.tag_unhandled_key_listeners);
        if (listeners != null) {
            for (int i = listeners.size() - 1; i >= 0; i--) {
                if (((View.OnUnhandledKeyEventListener) listeners.get(i)).onUnhandledKeyEvent(view, event)) {
                    return true;
                }
            }
        }
        return false;
    }
}
