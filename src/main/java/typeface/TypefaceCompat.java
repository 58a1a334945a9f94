/*
 * Holds the shared typeface factory and an LRU cache of at most 16 typefaces, keyed by a string
 * built from the font resource.
 */
package typeface;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.LruCache;

import app.timetable.TimetableHelper;

public final class TypefaceCompat {
    // Creates typefaces from font files; its target caches families by native handle.
    public static final TimetableHelper impl = new TimetableHelper(0);
    public static final LruCache<String, Typeface> cache = new LruCache<>(16);

    private TypefaceCompat() {
    }

    public static String createFontCacheKey(Resources resources, int id, String path, int index, int style) {
        // Example: package "app", path "a.ttf", index 0, id 7 and style 1 give "app-a.ttf-0-7-1",
        // so each style of the same file caches separately.
        return resources.getResourcePackageName(id) + '-' + path + '-' + index + '-' + id + '-' + style;
    }
}
