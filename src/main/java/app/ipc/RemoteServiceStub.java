/*
 * Registers itself as the local interface for the given descriptor and passes incoming
 * transactions to handleTransaction, which returns false unless a subclass overrides it.
 */
package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class RemoteServiceStub extends Binder implements IInterface {
	public final int id;

	@Override
	public final IBinder asBinder() {
		return this;
	}

	public RemoteServiceStub(String descriptor, int id) {
		super();
		this.id = id;
		attachInterface(this, descriptor);
	}

	public boolean handleTransaction(int code, Parcel data, Parcel reply) {
		return false;
	}

	@Override
	public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
		// System codes above LAST_CALL_TRANSACTION try Binder's default handling first.
		// Application codes must carry this descriptor's interface token, which enforceInterface
		// checks.
		if (code > IBinder.LAST_CALL_TRANSACTION) {
			if (super.onTransact(code, data, reply, flags)) {
				return true;
			}
		} else {
			data.enforceInterface(getInterfaceDescriptor());
		}

		return handleTransaction(code, data, reply);
	}
}
