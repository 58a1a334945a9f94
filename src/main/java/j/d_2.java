package j;

import java.util.Iterator;
import java.util.Map;

/**
 * Collection views over an array-backed map or set (MapCollections): a = entry set, b = key set,
 * c = values. Subclasses give access to the backing storage through c..k.
 */
public abstract class d_2 {
    public Object a;
    public Object b;
    public java.util.Collection c;

    /** Removes every entry. */
    public abstract void c();

    /** The key (offset 0) or value (offset 1) at index idx. */
    public abstract Object d(int idx, int offset);

    /** The backing map. */
    public abstract Map e();

    /** The number of entries. */
    public abstract int f();

    /** The index of key, or a negative number. */
    public abstract int g(Object key);

    /** The index of value, or a negative number. */
    public abstract int h(Object value);

    /** Adds an entry. */
    public abstract void i(Object key, Object value);

    /** Removes the entry at idx. */
    public abstract void j(int idx);

    /** Replaces the value at idx and returns the old one. */
    public abstract Object k(int idx, Object value);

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
            return index < f();
        }

        @Override
        public Object next() {
            if (!hasNext()) {
                throw new java.util.NoSuchElementException();
            }
            final int at = index++;
            canRemove = true;
            if (offset != 2) {
                return d(at, offset);
            }
            return new Map.Entry() {
                @Override
                public Object getKey() {
                    return d(at, 0);
                }

                @Override
                public Object getValue() {
                    return d(at, 1);
                }

                @Override
                public Object setValue(Object value) {
                    return k(at, value);
                }
            };
        }

        @Override
        public void remove() {
            if (!canRemove) {
                throw new IllegalStateException();
            }
            j(--index);
            canRemove = false;
        }
    }
}
