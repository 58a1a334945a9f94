package ads.client;

public final class FlagValue extends FlagRegistry {

    /**
     * 0 for boolean flags; otherwise the kind FlagRegistry passes, such as 1 for int.
     */
    public final int category;

    public FlagValue(int n, String string, Boolean b) {
        super(n, string, b);
        category = 0;
    }

    public FlagValue(String string, Object object, int n) {
        super(1, string, object);
        category = n;
    }
}
