package ads.client;

import android.os.IInterface;
import android.os.RemoteException;
import ads.internal.AdErrorParcel;

/**
 * Mediation adapter callbacks. Proxy and stub must agree on each method's code and argument order.
 */
public interface MediationAdapterListener extends IInterface {

    void onAdImpression() throws RemoteException;

    void onAppEvent(String string, String string1) throws RemoteException;

    void onAdLoaded() throws RemoteException;

    void onAdOpened() throws RemoteException;

    void onAdSizeChanged(AdErrorParcel adErrorParcel) throws RemoteException;

    void onAdClosed() throws RemoteException;

    void onAdFailedToLoad(int n) throws RemoteException;

    void onRewarded(String string, int n) throws RemoteException;

    void onAdLeftApplication() throws RemoteException;

    void onNativeTemplateAdReady(CustomTemplateAd customTemplateAd, String string) throws RemoteException;
}
