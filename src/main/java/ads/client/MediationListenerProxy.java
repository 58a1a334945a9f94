/*
 * Client-side proxy that turns each listener callback into a transaction on the remote listener.
 * Each method takes a token-prefixed request, writes the arguments in a fixed order and sends it
 * with transactOneway.
 */
package ads.client;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import ads.internal.AdErrorParcel;
import app.ipc.BinderUtils;

public final class MediationListenerProxy extends BinderProxy implements MediationAdapterListener {

    public MediationListenerProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener", 0);
    }

    @Override
    public final void onAdImpression() throws RemoteException {
        // Codes must match MediationListenerStub's switch: 8 impression, 9 app event, 1 loaded, 2
        // opened, 23 error parcel, 5 closed, 3 failed, 22 failed with message, 6 left application
        // and 10 template ad.
        Parcel request = obtainRequest();
        transactOneway(request, 8);
    }

    @Override
    public final void onAppEvent(String name, String info) throws RemoteException {
        Parcel request = obtainRequest();
        request.writeString(name);
        request.writeString(info);
        transactOneway(request, 9);
    }

    @Override
    public final void onAdLoaded() throws RemoteException {
        Parcel request = obtainRequest();
        transactOneway(request, 1);
    }

    @Override
    public final void onAdOpened() throws RemoteException {
        Parcel request = obtainRequest();
        transactOneway(request, 2);
    }

    @Override
    public final void onAdFailedToLoadWithError(AdErrorParcel adErrorParcel) throws RemoteException {
        Parcel request = obtainRequest();
        // Written through ParcelHelper so the stub can read it back with AdErrorParcel.CREATOR.
        ParcelHelper.writeParcelable(request, adErrorParcel);
        transactOneway(request, 23);
    }

    @Override
    public final void onAdClosed() throws RemoteException {
        Parcel request = obtainRequest();
        transactOneway(request, 5);
    }

    @Override
    public final void onAdFailedToLoad(int errorCode) throws RemoteException {
        Parcel request = obtainRequest();
        request.writeInt(errorCode);
        transactOneway(request, 3);
    }

    @Override
    public final void onAdFailedToLoadWithMessage(String message, int errorCode) throws RemoteException {
        Parcel request = obtainRequest();
        // The code goes before the message, which is the order the stub reads for code 22.
        request.writeInt(errorCode);
        request.writeString(message);
        transactOneway(request, 22);
    }

    @Override
    public final void onAdLeftApplication() throws RemoteException {
        Parcel request = obtainRequest();
        transactOneway(request, 6);
    }

    @Override
    public final void onNativeTemplateAdReady(CustomTemplateAd customTemplateAd, String string) throws RemoteException {
        Parcel request = obtainRequest();
        // The template ad goes in as a binder, which the stub's code 10 reads with
        // readStrongBinder before the string.
        BinderUtils.writeBinder(request, customTemplateAd);
        request.writeString(string);
        transactOneway(request, 10);
    }
}
