/*
 * A map stored in ArrayMapBase's parallel hashes and array storage, where entry i keeps its key at
 * array[2i] and its value at array[2i+1]. The entry, key and value views are created on first
 * request and cached in one MapCollectionView bound to this map, so repeated calls return the same
 * view objects.
 */
package app.collections;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public final class ArrayMapCompat extends ArrayMapBase implements Map {
	public ArrayMapCompat(ArrayMapCompat src) {
		super();
		if (src != null) {
			int N = src.size;
			ensureCapacity(N);
			// While this map is still empty, the source storage is block-copied: N hashes and 2N
			// key and value slots. Otherwise each pair goes through put.
			if (size == 0) {
				if (N > 0) {
					System.arraycopy(src.hashes, 0, hashes, 0, N);
					System.arraycopy(src.array, 0, array, 0, N << 1);
					size = N;
				}
			} else {
				for (int i = 0; i < N; i++) {
					put(src.keyAt(i), src.valueAt(i));
				}
			}
		}
	}

	public MapCollectionView collectionView;


	@Override
	public Set entrySet() {
		if (collectionView == null) {
			collectionView = new MapCollectionView(0, this);
		}

		MapCollections views = collectionView;
		if (views.entrySet == null) {
			views.entrySet = new MapSetView(views, 0);
		}
		return (MapSetView) views.entrySet;
	}

	@Override
	public Set keySet() {
		if (collectionView == null) {
			collectionView = new MapCollectionView(0, this);
		}

		MapCollections views = collectionView;
		if (views.keySet == null) {
			views.keySet = new MapSetView(views, 1);
		}
		return (MapSetView) views.keySet;
	}

	@Override
	public void putAll(Map map) {
		int N = map.size();
		// Reserves room for the current size plus every incoming entry once, before the loop.
		ensureCapacity(size + N);
		for (Object o : map.entrySet()) {
			Map.Entry entry = (Map.Entry) o;
			put(entry.getKey(), entry.getValue());
		}
	}

	@Override
	public Collection values() {
		if (collectionView == null) {
			collectionView = new MapCollectionView(0, this);
		}

		MapCollections views = collectionView;
		if (views.values == null) {
			views.values = new MapValuesView(views);
		}
		return views.values;
	}

	public ArrayMapCompat() {
	}
}
