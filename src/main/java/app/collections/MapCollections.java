package app.collections;

import java.util.Iterator;
import java.util.Map;

/**
 * Collection views over an array-backed map or set, made once and kept in
 * entrySet, keySet and values. Subclasses give access to the backing storage through the col* methods.
 */
public abstract class MapCollections {
    public Object entrySet;
    public Object keySet;
    public java.util.Collection values;

    /** Removes every entry. */
    public abstract void colClear();

    /** The key (offset 0) or value (offset 1) at index idx. */
    public abstract Object colGetEntry(int idx, int offset);

    /** The backing map. */
    public abstract Map colGetMap();

    /** The number of entries. */
    public abstract int colGetSize();

    /** The index of key, or a negative number. */
    public abstract int colIndexOfKey(Object key);

    /** The index of value, or a negative number. */
    public abstract int colIndexOfValue(Object value);

    /** Adds an entry. */
    public abstract void colPut(Object key, Object value);

    /** Removes the entry at idx. */
    public abstract void colRemoveAt(int idx);

    /** Replaces the value at idx and returns the old one. */
    public abstract Object colSetValue(int idx, Object value);

    /** Walks the entries by index; offset 0 yields keys, 1 values, 2 map entries. */
    public final class IndexIterator implements Iterator {
        private final int offset;
        private int index;
        private boolean canRemove;

        public IndexIterator(int offset) {
            this.offset = offset;
        }

        @Override
        public boolean hasNext() {
            return index < colGetSize();
        }

        @Override
        public Object next() {
            if (!hasNext()) {
                throw new java.util.NoSuchElementException();
            }
            final int at = index++;
            canRemove = true;
            if (offset != 2) {
                return colGetEntry(at, offset);
            }
            return new Map.Entry() {
                @Override
                public Object getKey() {
                    return colGetEntry(at, 0);
                }

                @Override
                public Object getValue() {
                    return colGetEntry(at, 1);
                }

                @Override
                public Object setValue(Object value) {
                    return colSetValue(at, value);
                }
            };
        }

        @Override
        public void remove() {
            if (!canRemove) {
                throw new IllegalStateException();
            }
            colRemoveAt(--index);
            canRemove = false;
        }
    }
}
