package ads.client;

import android.os.IInterface;

/**
 * Binder interface of the offline utils (IOfflineUtils); declares nothing beyond IInterface.
 */
public interface OfflineUtils extends IInterface {
}
