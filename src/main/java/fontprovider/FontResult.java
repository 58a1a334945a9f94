package fontprovider;

/** A font request's outcome: resultCode 0 with the typeface in value, or a failure code. */
public final class FontResult {
    public final int resultCode;
    public final Object value;

    public FontResult(Object value, int resultCode) {
        this.value = value;
        this.resultCode = resultCode;
    }
}
