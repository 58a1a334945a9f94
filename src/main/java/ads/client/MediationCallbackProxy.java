package ads.client;

import android.os.IBinder;

/**
 * Proxy for the mediation callback descriptor; it adds no methods of its own.
 */
public final class MediationCallbackProxy extends BinderProxy {
    public MediationCallbackProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.mediation.client.rtb.IRtbAdapterCallback", 0);
    }
}
