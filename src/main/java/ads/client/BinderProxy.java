/*
 * Base for client-side Binder proxies; it keeps the remote binder and its interface descriptor. A
 * caller takes a request from obtainRequest, writes its arguments and hands it to a transact
 * method, which recycles the request in every case. The methods that return a reply pass it on,
 * and the caller must recycle it after reading.
 */
package ads.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BinderProxy implements IInterface {

    public final int mode;

    public final IBinder remote;

    public final String descriptor;

    public BinderProxy(IBinder remote, String descriptor, int mode) {
        this.mode = mode;
        this.remote = remote;
        this.descriptor = descriptor;
    }

    /**
     * Sends synchronously with flags 0 and rethrows any exception the remote side wrote into the
     * reply; on a runtime failure the reply is recycled before the exception moves on.
     */
    public final Parcel transactAndRead(Parcel parcel, int code) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            this.remote.transact(code, parcel, obtain, 0);
            obtain.readException();
            return obtain;
        } catch (RuntimeException e) {
            obtain.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
    }

    /**
     * Mode 0 and every other mode write the same interface token, so the returned parcel does not
     * depend on mode.
     */
    public final Parcel obtainRequest() {
        switch (mode) {
            case 0: {
                Parcel request = Parcel.obtain();
                request.writeInterfaceToken(descriptor);
                return request;
            }
        }

        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(descriptor);
        return obtain;
    }

    /**
     * Same steps as transactAndRead.
     */
    public final Parcel transactAndReadReply(Parcel parcel, int code) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            this.remote.transact(code, parcel, obtain, 0);
            obtain.readException();
            return obtain;
        } catch (RuntimeException e) {
            obtain.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
    }

    /**
     * Also sent with flags 0, so it waits for the remote side. The reply is only checked for an
     * exception, both parcels are recycled, and any throwable passes through sneakyThrow
     * unchanged.
     */
    public final void transactOneway(Parcel parcel, int code) throws RemoteException {
        try {
            Parcel reply = Parcel.obtain();
            try {
                this.remote.transact(code, parcel, reply, 0);
                reply.readException();
            } finally {
                parcel.recycle();
                reply.recycle();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    // Rethrows any throwable unchanged; transactOneway declares the RemoteException it may carry
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
