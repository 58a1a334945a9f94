package ads.client;

import android.os.IBinder;

/**
 * Proxy for the mediation handler; MediationListenerStub sends it oneway calls with the wrapped
 * adapter first.
 */
public final class HandlerProxy extends BinderProxy implements Handler {
    public HandlerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.reward.mediation.client.IMediationRewardedVideoAdListener", 0);
    }
}
