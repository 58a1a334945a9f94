/*
 * Abstract binder stub built with a null argument; defaultCode is always 0.
 */
package ads.client;

public abstract class BaseStub extends BinderStub implements AdServiceInterface {
    public static final int defaultCode;

    static {
        defaultCode = 0;
    }

    protected BaseStub() {
        super(null);
    }
}
