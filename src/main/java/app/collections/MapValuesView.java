package app.collections;

import java.util.AbstractCollection;
import java.util.Iterator;

/** The values of an array-backed map. */
public final class MapValuesView extends AbstractCollection {
    public final j.d_2 views;

    public MapValuesView(j.d_2 views) {
        this.views = views;
    }

    @Override
    public Iterator iterator() {
        return views.new IndexIterator(1);
    }

    @Override
    public int size() {
        return views.f();
    }

    @Override
    public boolean contains(Object o) {
        return views.h(o) >= 0;
    }

    @Override
    public void clear() {
        views.c();
    }
}
