/*
 * Abstract Binder stub for the native ad interface, attached with a null descriptor.
 */
package ads.client;

public abstract class AbstractNativeAdStub extends BinderStub implements NativeAdInterface {

    public static final int defaultValue = 0;

    protected AbstractNativeAdStub() {
        super(null);
    }
}
