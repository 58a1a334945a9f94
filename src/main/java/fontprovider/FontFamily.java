package fontprovider;

/** A font family from resources: one entry per font file. */
public final class FontFamily {
    public final FontFileEntry[] entries;

    public FontFamily(FontFileEntry[] entries) {
        this.entries = entries;
    }
}
