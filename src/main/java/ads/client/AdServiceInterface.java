package ads.client;

import android.os.IInterface;

/**
 * Binder interface of ad service binders (stubs and the offline-utils creator proxy); declares nothing beyond IInterface.
 */
public interface AdServiceInterface extends IInterface {
}
