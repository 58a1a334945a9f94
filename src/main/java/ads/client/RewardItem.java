package ads.client;

import android.os.IInterface;

/**
 * Binder interface of a reward item (IRewardItem); declares nothing beyond IInterface.
 */
public interface RewardItem extends IInterface {
}
