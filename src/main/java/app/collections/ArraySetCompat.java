/*
 * Keeps distinct elements, compared by equals with null allowed, in a growable array. Lookups are
 * linear scans. Removal shifts later elements down, so insertion order is kept.
 */
package app.collections;

import java.util.Arrays;
import java.util.Objects;

/** A set kept in one array, in insertion order. */
public final class ArraySetCompat {
    public Object[] array = new Object[4];
    public int size;

    public int indexOf(Object element) {
        for (int i = 0; i < size; i++) {
            if (Objects.equals(array[i], element)) {
                return i;
            }
        }
        return -1;
    }

    /** False when the element is already present. */
    public boolean add(Object element) {
        if (indexOf(element) >= 0) {
            return false;
        }
        if (size == array.length) {
            // Capacity doubles: 4, then 8, then 16. It starts at 4, so size * 2 is never zero
            // here.
            array = Arrays.copyOf(array, size * 2);
        }
        array[size++] = element;
        return true;
    }

    public Object removeAt(int index) {
        Object old = array[index];
        System.arraycopy(array, index + 1, array, index, size - index - 1);
        // Nulls the vacated last slot so that the array keeps no reference to the removed element.
        array[--size] = null;
        return old;
    }

    public void clear() {
        Arrays.fill(array, 0, size, null);
        size = 0;
    }
}
