package ads.client;

import android.os.IBinder;

/**
 * Proxy for the mediation rewarded video ad listener; MediationListenerStub sends it oneway calls
 * with the wrapped adapter first.
 */
public final class MediationRewardedVideoAdListenerProxy extends BinderProxy implements MediationRewardedVideoAdListener {
    public MediationRewardedVideoAdListenerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.reward.mediation.client.IMediationRewardedVideoAdListener", 0);
    }
}
