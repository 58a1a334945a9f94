/*
 * Map entries stay sorted by key hash, so get, put and remove find a key by binary search and then
 * shift both arrays to insert or delete. The public hashes, array and size fields are shared
 * state. Slots at or past size are unused, and any code that writes these fields directly must
 * keep hashes ascending and each key next to its value. hashCode uses the java.util.Map formula,
 * and equals compares against any java.util.Map.
 */
package app.collections;

import java.util.Arrays;
import java.util.Map;
import java.util.Objects;

/**
 * A map kept in two arrays (SimpleArrayMap): hashes holds the key hashes in ascending order and
 * array holds key and value of entry i at 2i and 2i + 1. Lookups are binary searches on hashes.
 */
public class ArrayMapBase {
    public int[] hashes = new int[0];
    public Object[] array = new Object[0];
    public int size;

    /** The index of key, or the bitwise complement of where it would be inserted. */
    private int indexOf(Object key, int hash) {
        // binarySearch may land anywhere inside a run of equal hashes. A negative result is
        // already the complement of the insertion point.
        int index = Arrays.binarySearch(hashes, 0, size, hash);
        // Objects.equals lets a null key, stored with hash 0, match.
        if (index < 0 || Objects.equals(key, array[index << 1])) {
            return index;
        }
        // Same hash, different key: look at the neighbours with that hash.
        int end;
        // When the loop finishes, end is the first index past the run of equal hashes, so a new
        // key goes after the others that share its hash.
        for (end = index + 1; end < size && hashes[end] == hash; end++) {
            if (Objects.equals(key, array[end << 1])) {
                return end;
            }
        }
        for (int i = index - 1; i >= 0 && hashes[i] == hash; i--) {
            if (Objects.equals(key, array[i << 1])) {
                return i;
            }
        }
        // Example: the run is at indexes 2..3 and the key is absent, so end is 4 and ~4 is
        // returned.
        return ~end;
    }

    public int indexOfKey(Object key) {
        // A null key shares hash 0 with any key whose hashCode is 0. equals tells them apart.
        return indexOf(key, key == null ? 0 : key.hashCode());
    }

    public int indexOfValue(Object value) {
        // This is a linear scan. It returns the first entry holding the value, or -1.
        for (int i = 0; i < size; i++) {
            if (Objects.equals(value, array[(i << 1) + 1])) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Both arrays grow together, with array kept at twice the length of hashes. Capacity never
     * shrinks.
     */
    public void ensureCapacity(int minimumCapacity) {
        if (hashes.length < minimumCapacity) {
            hashes = Arrays.copyOf(hashes, minimumCapacity);
            array = Arrays.copyOf(array, minimumCapacity << 1);
        }
    }

    /**
     * The index counts entries, not slots, and must lie in [0, size).
     */
    public Object keyAt(int index) {
        return array[index << 1];
    }

    public Object valueAt(int index) {
        return array[(index << 1) + 1];
    }

    /**
     * A return of null means either a new key or an old value that was null.
     */
    public Object put(Object key, Object value) {
        int hash = key == null ? 0 : key.hashCode();
        int index = indexOf(key, hash);
        if (index >= 0) {
            Object old = array[(index << 1) + 1];
            array[(index << 1) + 1] = value;
            return old;
        }
        index = ~index;
        if (size >= hashes.length) {
            // Growth goes 0 to 4, 4 to 6 and 6 to 9 entries, so a full map of size 4 gets 12 array
            // slots.
            ensureCapacity(size < 4 ? 4 : size + (size >> 1));
        }
        System.arraycopy(hashes, index, hashes, index + 1, size - index);
        // Each entry takes two slots, so the tail moves by twice the entry count.
        System.arraycopy(array, index << 1, array, (index + 1) << 1, (size - index) << 1);
        hashes[index] = hash;
        array[index << 1] = key;
        array[(index << 1) + 1] = value;
        size++;
        return null;
    }

    /**
     * The index must lie in [0, size). The tail shifts left one entry and capacity is unchanged.
     */
    public Object removeAt(int index) {
        Object old = array[(index << 1) + 1];
        System.arraycopy(hashes, index + 1, hashes, index, size - index - 1);
        System.arraycopy(array, (index + 1) << 1, array, index << 1, (size - index - 1) << 1);
        size--;
        // After the shift, the old last pair is a duplicate; clearing it drops the stale
        // references.
        array[size << 1] = null;
        array[(size << 1) + 1] = null;
        return old;
    }

    public void clear() {
        // Only the used key and value slots are nulled. Old hashes stay but are ignored beyond
        // size.
        Arrays.fill(array, 0, size << 1, null);
        size = 0;
    }

    /**
     * A null result means either a missing key or a null value; containsKey tells the two apart.
     */
    public Object get(Object key) {
        int index = indexOfKey(key);
        return index >= 0 ? array[(index << 1) + 1] : null;
    }

    public boolean containsKey(Object key) {
        return indexOfKey(key) >= 0;
    }

    public boolean containsValue(Object value) {
        return indexOfValue(value) >= 0;
    }

    public Object remove(Object key) {
        int index = indexOfKey(key);
        return index >= 0 ? removeAt(index) : null;
    }

    public boolean isEmpty() {
        return size == 0;
    }

    public int size() {
        return size;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // With equal sizes, finding every entry of this map in the other proves the two mappings
        // are equal.
        if (!(object instanceof Map) || ((Map) object).size() != size) {
            return false;
        }
        Map other = (Map) object;
        for (int i = 0; i < size; i++) {
            Object key = keyAt(i);
            Object value = valueAt(i);
            // If get returns null, the key may be missing, so for a null value containsKey
            // confirms that the key is present.
            if (!Objects.equals(value, other.get(key)) || (value == null && !other.containsKey(key))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        for (int i = 0; i < size; i++) {
            // The XOR sum does not depend on order, so equal maps hash the same whatever their
            // layout.
            result += Objects.hashCode(keyAt(i)) ^ Objects.hashCode(valueAt(i));
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("{");
        for (int i = 0; i < size; i++) {
            if (i > 0) {
                builder.append(", ");
            }
            // Entries print in hash order, not in insertion order, for example {a=1, b=2}.
            builder.append(keyAt(i)).append('=').append(valueAt(i));
        }
        return builder.append('}').toString();
    }
}
