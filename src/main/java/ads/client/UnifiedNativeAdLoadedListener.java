package ads.client;

import android.os.IInterface;

/**
 * Binder interface of the unified-native-ad-loaded listener (IOnUnifiedNativeAdLoadedListener); declares nothing beyond IInterface.
 */
public interface UnifiedNativeAdLoadedListener extends IInterface {
}
