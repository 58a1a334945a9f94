package ads.client;

import android.os.IInterface;

/**
 * Binder interface of a remote ad binder tagged by RemoteProxyWithInterface0; declares nothing beyond IInterface.
 */
public interface RemoteAdInterface0 extends IInterface {
}
