/*
 * Binder proxy that takes its descriptor and flags from the caller.
 */
package ads.client;

import android.os.IBinder;

public final class InterfaceProxy extends BinderProxy {
    public InterfaceProxy(IBinder iBinder, String descriptor, int flags) {
        super(iBinder, descriptor, flags);
    }
}
