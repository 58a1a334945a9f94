/*
 * Shows an array-backed map's entries or keys as a live java.util.Set. Every operation goes to the
 * MapCollections callbacks, so changes made through the set reach the map at once.
 */
package app.collections;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

/** Entry set (mode 0) or key set (mode 1) of an array-backed map. */
public final class MapSetView extends AbstractSet {
    public final MapCollections views;
    public final int mode;

    public MapSetView(MapCollections views, int mode) {
        this.views = views;
        this.mode = mode;
    }

    @Override
    public Iterator iterator() {
        // In entry mode, offset 2 gives Map.Entry objects; key mode iterates keys with offset 0.
        return views.new IndexIterator(mode == 0 ? 2 : 0);
    }

    @Override
    public int size() {
        return views.colGetSize();
    }

    @Override
    public boolean contains(Object o) {
        if (mode != 0) {
            return views.colIndexOfKey(o) >= 0;
        }
        if (!(o instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) o;
        int index = views.colIndexOfKey(entry.getKey());
        // An entry counts as contained only when its key exists and the stored value equals its
        // value, with null matching null.
        return index >= 0 && java.util.Objects.equals(views.colGetEntry(index, 1), entry.getValue());
    }

    @Override
    public boolean remove(Object o) {
        if (mode == 0) {
            // Entry removal uses AbstractCollection.remove, which walks this iterator and removes
            // through it.
            return super.remove(o);
        }
        int index = views.colIndexOfKey(o);
        if (index < 0) {
            return false;
        }
        views.colRemoveAt(index);
        return true;
    }

    @Override
    public void clear() {
        views.colClear();
    }
}
