package app.compat;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** Loads drawables for the app; the platform resolves vectors and tints itself. */
public final class DrawableManager {
    private static DrawableManager instance;

    public static synchronized DrawableManager get() {
        if (instance == null) {
            instance = new DrawableManager();
        }
        return instance;
    }

    public Drawable getDrawable(Context context, int id) {
        return context.getDrawable(id);
    }
}
