/*
 * Holds two constant arrays of attribute resource ids; when a TypedArray is obtained with one of
 * them, index i in it refers to the id at position i of that array.
 */
package app.attr;

public abstract class StyleableIds {
	public static final int[] attrIdsPrimary = {
			16842804,
			16843121,
			2130969125,
			2130969127,
			2130969128,
			2130969129,
			2130969443,
			2130969523,
			2130969524
	};
	public static final int[] attrIdsSecondary = {
			16843072,
			16843121,
			16843562,
			2130969515,
			2130969516,
			2130969517,
			2130969518,
			2130969519,
			2130969520,
			2130969521,
			2130969522,
			2130969552,
			2130969553
	};
}
