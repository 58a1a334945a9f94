package ads.client;

import android.os.IInterface;

/**
 * Binder interface of the ad overlay (IAdOverlay); declares nothing beyond IInterface.
 */
public interface AdOverlay extends IInterface {
}
