package viewcompat;

import java.util.WeakHashMap;

/**
 * ViewCompat's per-view animators (read only here).
 */
public final class ViewCompatState {
    public static final WeakHashMap animators = new WeakHashMap();

    private ViewCompatState() {
    }
}
