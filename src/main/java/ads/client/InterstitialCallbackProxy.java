package ads.client;

import android.os.IBinder;

/**
 * Proxy for the interstitial callback descriptor; it adds no methods of its own.
 */
public final class InterstitialCallbackProxy extends BinderProxy {
    public InterstitialCallbackProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.mediation.client.rtb.IInterstitialCallback", 0);
    }
}
