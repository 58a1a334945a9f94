package app.helper;

import android.view.View;

/**
 * A small static helper for views used by the schedule screens.
 */
public final class ViewTags {
    private ViewTags() {
    }

    /**
     * The view's tag when it is of the given type, else null.
     */
    public static <T> T findTag(View view, Class<T> type) {
        Object tag = view == null ? null : view.getTag();
        return type.isInstance(tag) ? type.cast(tag) : null;
    }
}
