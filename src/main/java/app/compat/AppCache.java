package app.compat;

import android.content.Context;

/** The app-wide cache, bound to the application context. */
public final class AppCache {
    public final Context context;

    public AppCache(Context context) {
        this.context = context;
    }
}
