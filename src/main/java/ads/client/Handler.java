package ads.client;

import android.os.IInterface;

/**
 * Binder interface of the mediation handler that MediationListenerStub relays to; declares nothing beyond IInterface.
 */
public interface Handler extends IInterface {
}
