/*
 * Thin BinderProxy subclass that passes its binder, interface name and code unchanged to the
 * parent.
 */
package ads.client;

import android.os.IBinder;

public final class RemoteProxy extends BinderProxy {
    public RemoteProxy(IBinder binder, String name, int code) {
        super(binder, name, code);
    }
}
