package ads.client;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Proxy for a unified native ad. Code 11 returns its video controller binder, or null.
 */
public final class UnifiedNativeAdProxy extends BinderProxy {
    public UnifiedNativeAdProxy(IBinder binder, String descriptor, int flags) {
        super(binder, descriptor, flags);
    }

    public final IBinder getVideoController() throws RemoteException {
        Parcel reply = transactAndReadReply(obtainRequest(), 11);
        IBinder controller = reply.readStrongBinder();
        reply.recycle();
        return controller;
    }
}
