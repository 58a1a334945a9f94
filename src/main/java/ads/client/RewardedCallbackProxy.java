/*
 * Wraps a remote binder as a BinderProxy for the rtb rewarded-callback interface descriptor, with
 * code 0.
 */
package ads.client;

import android.os.IBinder;

public final class RewardedCallbackProxy extends BinderProxy {
    public RewardedCallbackProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.mediation.client.rtb.IRewardedCallback", 0);
    }
}
