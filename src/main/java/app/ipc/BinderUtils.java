/*
 * Writes an interface's binder into a parcel, or a null binder when the interface is null.
 */
package app.ipc;

import android.os.IInterface;
import android.os.Parcel;

public abstract class BinderUtils {
	static {
		BinderUtils.class.getClassLoader();
	}

	public static void writeBinder(Parcel dest, IInterface val) {
		dest.writeStrongBinder(val != null ? val.asBinder() : null);
	}
}
