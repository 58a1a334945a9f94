package ads.client;

import android.os.IBinder;

/**
 * Proxy for the banner callback descriptor; it adds no methods of its own.
 */
public final class BannerCallbackProxy extends BinderProxy {
    public BannerCallbackProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.mediation.client.rtb.IBannerCallback", 0);
    }
}
