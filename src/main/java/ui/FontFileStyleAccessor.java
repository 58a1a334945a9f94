/*
 * Reads style data straight from the entry's fields; kind and owner are stored but neither getter
 * reads them.
 */
package ui;

import fontprovider.FontFileEntry;

import typeface.FontStyleAccessor;

/** Reads weight and italic from FontFileEntry (kind 8, the only kind created). */
public final class FontFileStyleAccessor implements FontStyleAccessor {
    public final int kind;
    public final Object owner;

    public FontFileStyleAccessor(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public int getWeight(Object font) {
        // A font that is not a FontFileEntry throws ClassCastException, in isItalic as well.
        return ((FontFileEntry) font).weight;
    }

    @Override
    public boolean isItalic(Object font) {
        return ((FontFileEntry) font).italic;
    }
}
