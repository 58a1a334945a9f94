package ads.client;

import android.os.IInterface;

/**
 * Binder interface that AbstractNativeAdStub serves; declares nothing beyond IInterface.
 */
public interface NativeAdInterface extends IInterface {
}
