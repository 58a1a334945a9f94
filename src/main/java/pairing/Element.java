package pairing;

/** One end of a pair of elements. */
public final class Element {
    public final Object value;

    public Element(Object value) {
        this.value = value;
    }
}
