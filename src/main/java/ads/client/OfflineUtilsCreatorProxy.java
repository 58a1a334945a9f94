/*
 * Client proxy that asks the remote creator for an OfflineUtils object in one call, then resolves
 * the returned binder to a local or proxied interface.
 */
package ads.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.ipc.BinderUtils;
import dynamic.ObjectWrapperUtil;

public final class OfflineUtilsCreatorProxy extends BinderProxy implements AdServiceInterface {
    public final OfflineUtils createOfflineUtils(ObjectWrapperUtil objectWrapperUtil, OfflineRequest offlineRequest) throws RemoteException {
        Parcel parcel;
        OfflineUtils offlineUtils;
        // The argument order is part of the call format: two binders, then the fixed int, all
        // written before transaction code 1.
        Parcel obtainRequest = obtainRequest();
        BinderUtils.writeBinder(obtainRequest, objectWrapperUtil);
        BinderUtils.writeBinder(obtainRequest, offlineRequest);
        obtainRequest.writeInt(234310000);
        Parcel transactAndReadReply = transactAndReadReply(obtainRequest, 1);
        IBinder readStrongBinder = transactAndReadReply.readStrongBinder();
        // A null binder gives a null result. A binder from this process yields its local
        // OfflineUtils, and any other binder gives a new OfflineUtilsClient.
        if (readStrongBinder == null) {
            offlineUtils = null;
            parcel = transactAndReadReply;
        } else {
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.offline.IOfflineUtils");
            if (queryLocalInterface instanceof OfflineUtils) {
                offlineUtils = (OfflineUtils) queryLocalInterface;
                parcel = transactAndReadReply;
            } else {
                parcel = transactAndReadReply;
                offlineUtils = new OfflineUtilsClient(readStrongBinder);
            }
        }
        // parcel is the reply in every branch, so the reply is recycled once before returning.
        parcel.recycle();
        return offlineUtils;
    }

    public OfflineUtilsCreatorProxy(IBinder iBinder, String descriptor, int flags) {
        super(iBinder, descriptor, flags);
    }
}
