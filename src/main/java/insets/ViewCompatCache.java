package insets;

import java.util.WeakHashMap;

/** Per-view compat state, dropped with the view. */
public final class ViewCompatCache {
    public static final WeakHashMap<Object, Object> viewMap = new WeakHashMap<>();

    private ViewCompatCache() {
    }
}
