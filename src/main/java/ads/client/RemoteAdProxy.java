package ads.client;

import android.os.IBinder;

/**
 * BinderProxy tagged with RemoteAd, passing descriptor and code through unchanged.
 */
public final class RemoteAdProxy extends BinderProxy implements RemoteAd {
    public RemoteAdProxy(IBinder binder, String name, int code) {
        super(binder, name, code);
    }
}
