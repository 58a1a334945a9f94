package ads.client;

import android.os.IInterface;

/**
 * Binder interface that AbstractMediationStub serves; declares nothing beyond IInterface.
 */
public interface MediationInterface extends IInterface {
}
