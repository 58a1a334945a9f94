package ads.client;

import android.os.IBinder;

/**
 * BinderProxy tagged with RemoteAdInterface, passing descriptor and code through unchanged.
 */
public final class RemoteProxyWithInterface2 extends BinderProxy implements RemoteAdInterface {
    public RemoteProxyWithInterface2(IBinder binder, String name, int code) {
        super(binder, name, code);
    }
}
