/*
 * Abstract Binder stub for the mediation interface, attached with a null descriptor.
 */
package ads.client;

public abstract class AbstractMediationStub extends BinderStub implements MediationInterface {

    public static final int defaultValue = 0;

    protected AbstractMediationStub() {
        super(null);
    }
}
