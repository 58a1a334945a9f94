package ads.client;

import android.os.IBinder;

/**
 * BinderProxy tagged with RemoteAdInterface0, passing descriptor and code through unchanged.
 */
public final class RemoteProxyWithInterface0 extends BinderProxy implements RemoteAdInterface0 {
    public RemoteProxyWithInterface0(IBinder binder, String name, int code) {
        super(binder, name, code);
    }
}
