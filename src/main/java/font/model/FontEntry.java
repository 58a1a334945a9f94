package font.model;

/** One font of a family, described by weight (400 normal, 700 bold) and slant. */
public final class FontEntry {
    public int weight;
    public boolean italic;
}
