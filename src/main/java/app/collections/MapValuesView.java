/*
 * Shows the map's values as a live collection. Iteration uses offset 1, and size, contains and
 * clear go straight to the MapCollections callbacks.
 */
package app.collections;

import java.util.AbstractCollection;
import java.util.Iterator;

/** The values of an array-backed map. */
public final class MapValuesView extends AbstractCollection {
    public final MapCollections views;

    public MapValuesView(MapCollections views) {
        this.views = views;
    }

    @Override
    public Iterator iterator() {
        return views.new IndexIterator(1);
    }

    @Override
    public int size() {
        return views.colGetSize();
    }

    @Override
    public boolean contains(Object o) {
        // Matching uses equals, null included, and is true if any entry holds the value.
        return views.colIndexOfValue(o) >= 0;
    }

    @Override
    public void clear() {
        views.colClear();
    }
}
