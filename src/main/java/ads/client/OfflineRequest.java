package ads.client;

import android.os.IInterface;

/**
 * Binder interface of an offline ping request sent to the offline utils; declares nothing beyond IInterface.
 */
public interface OfflineRequest extends IInterface {
}
