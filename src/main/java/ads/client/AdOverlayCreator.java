package ads.client;

import android.os.IInterface;

/**
 * Binder interface of the ad overlay creator (IAdOverlayCreator); declares nothing beyond IInterface.
 */
public interface AdOverlayCreator extends IInterface {
}
