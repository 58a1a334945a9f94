/*
 * Concrete flag: the boolean constructor takes the caller's code with category 0, and the other
 * uses code 1 with the given category.
 */
package ads.client;

public final class FlagValue extends FlagRegistry {

    public final int category;

    public FlagValue(int code, String name, Boolean value) {
        super(code, name, value);
        category = 0;
    }

    public FlagValue(String name, Object value, int category) {
        super(1, name, value);
        this.category = category;
    }
}
