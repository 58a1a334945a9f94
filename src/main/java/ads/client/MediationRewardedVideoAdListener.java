package ads.client;

import android.os.IInterface;

/**
 * Binder interface of the mediation rewarded video ad listener (IMediationRewardedVideoAdListener),
 * the handler that MediationListenerStub relays to; declares nothing beyond IInterface.
 */
public interface MediationRewardedVideoAdListener extends IInterface {
}
