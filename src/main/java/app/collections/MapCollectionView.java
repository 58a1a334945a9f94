/*
 * Adapts either an ArraySetCompat or an ArrayMapCompat to the MapCollections operations. kind 0
 * means target is the map, and any other value means it is the set. Each method casts target to
 * the type that kind selects, so a kind that disagrees with the target's real type fails with
 * ClassCastException.
 */
package app.collections;

public final class MapCollectionView extends MapCollections {
	public final int kind;
	public final Object target;

	public MapCollectionView(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final int colGetSize() {
		return kind != 0 ? ((ArraySetCompat) target).size : ((ArrayMapCompat) target).size;
	}

	@Override
	public final void colPut(Object key, Object value) {
		if (kind != 0) {
			((ArraySetCompat) target).add(key);
		} else {
			((ArrayMapCompat) target).put(key, value);
		}
	}

	@Override
	public final Object colGetEntry(int idx, int offset) {
		// For the map, offset 0 picks the key and 1 the value of entry idx; for example, idx 3
		// with offset 1 reads array[7]. For the set, offset is ignored.
		return kind != 0 ? (((ArraySetCompat) target).array[idx])
				: (((ArrayMapCompat) target).array[(idx << 1) + offset]);
	}

	@Override
	public final int colIndexOfKey(Object key) {
		return kind != 0 ? (((ArraySetCompat) target).indexOf(key)) : (((ArrayMapCompat) target).indexOfKey(key));
	}

	@Override
	public final int colIndexOfValue(Object value) {
		// For a set the elements act as the values, so this lookup matches colIndexOfKey.
		return kind != 0 ? (((ArraySetCompat) target).indexOf(value)) : (((ArrayMapCompat) target).indexOfValue(value));
	}

	@Override
	public final ArrayMapCompat colGetMap() {
		if (kind != 0) {
			// not a map
			throw new UnsupportedOperationException("not a map");
		}

		return (ArrayMapCompat) target;
	}

	@Override
	public final void colRemoveAt(int idx) {
		if (kind != 0) {
			((ArraySetCompat) target).removeAt(idx);
		} else {
			((ArrayMapCompat) target).removeAt(idx);
		}
	}

	@Override
	public final Object colSetValue(int idx, Object value) {
		if (kind != 0) {
			// not a map
			throw new UnsupportedOperationException("not a map");
		}
		ArrayMapCompat map = (ArrayMapCompat) target;

		// Writes only the value slot, 2*idx+1, so the key and its hash stay as they were.
		Object oldValue = map.array[(idx << 1) + 1];
		map.array[(idx << 1) + 1] = value;
		return oldValue;
	}

	@Override
	public final void colClear() {
		if (kind != 0) {
			((ArraySetCompat) target).clear();
		} else {
			((ArrayMapCompat) target).clear();
		}
	}
}
