/*
 * Lifecycle callbacks from a mediation adapter, declared over Binder so each may throw
 * RemoteException; MediationListenerProxy sends them as transactions and MediationListenerStub
 * receives them.
 */
package ads.client;

import android.os.IInterface;
import android.os.RemoteException;
import ads.internal.AdErrorParcel;

public interface MediationAdapterListener extends IInterface {

    void onAdImpression() throws RemoteException;

    void onAppEvent(String name, String info) throws RemoteException;

    void onAdLoaded() throws RemoteException;

    void onAdOpened() throws RemoteException;

    void onAdFailedToLoadWithError(AdErrorParcel adErrorParcel) throws RemoteException;

    void onAdClosed() throws RemoteException;

    void onAdFailedToLoad(int errorCode) throws RemoteException;

    /**
     * The proxy writes the error code before the message, and the stub reads them in that order.
     */
    void onAdFailedToLoadWithMessage(String message, int errorCode) throws RemoteException;

    void onAdLeftApplication() throws RemoteException;

    void onNativeTemplateAdReady(CustomTemplateAd customTemplateAd, String string) throws RemoteException;
}
