/*
 * Abstract Binder stub for the overlay creator interface, attached with a null descriptor.
 */
package ads.client;

public abstract class AbstractOverlayCreatorStub extends BinderStub implements AdOverlayCreator {

    public static final int defaultValue = 0;

    protected AbstractOverlayCreatorStub() {
        super(null);
    }
}
