package ads.client;

import android.os.IInterface;

/**
 * Marker interface that declares nothing beyond IInterface.
 */
public interface RemoteAdInterface extends IInterface {
}
