package ads.client;

import android.os.IInterface;

/**
 * Binder interface of a remote ad binder tagged by RemoteAdProxy; declares nothing beyond IInterface.
 */
public interface RemoteAd extends IInterface {
}
