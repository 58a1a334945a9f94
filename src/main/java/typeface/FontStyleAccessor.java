package typeface;

/** Reads the weight and italic flag of a font entry. */
public interface FontStyleAccessor {
    int getWeight(Object font);

    boolean isItalic(Object font);
}
