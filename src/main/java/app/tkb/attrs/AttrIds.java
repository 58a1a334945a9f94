/*
 * Exposes one shared, mutable array of attribute resource ids, where each entry's position is its
 * index.
 */
package app.tkb.attrs;

public abstract class AttrIds {

	public static final int[] attributes = new int[] {
			0x010100c4, 0x010100eb, 0x010100f1, 0x7f0401e4, 0x7f0401e5,
			0x7f0401e6, 0x7f0401e7, 0x7f0401e8, 0x7f040283, 0x7f0403b6,
			0x7f040404, 0x7f04040e
	};
}
