/*
 * Base for service-side Binder objects that attach themselves under a descriptor and pass
 * transactions on to onTransactInternal.
 */
package ads.client;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BinderStub extends Binder implements IInterface {

    public BinderStub(String name) {
        attachInterface(this, name);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above 0xFFFFFF are system transactions handled by Binder itself
        if (code <= 0xFFFFFF) {
            // App codes must start with the caller's interface token; enforceInterface throws
            // SecurityException when it does not match.
            data.enforceInterface(getInterfaceDescriptor());
        } else if (super.onTransact(code, data, reply, flags)) {
            return true;
        }
        // System codes that the base Binder left unhandled also reach the subclass.
        return onTransactInternal(code, data, reply);
    }

    public abstract boolean onTransactInternal(int code, Parcel data, Parcel reply) throws RemoteException;
}
