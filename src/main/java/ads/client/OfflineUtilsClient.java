package ads.client;

import android.os.IBinder;

/**
 * Proxy for a remote offline utils binder returned by OfflineUtilsCreatorProxy.
 */
public final class OfflineUtilsClient extends BinderProxy implements OfflineUtils {
    public OfflineUtilsClient(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.offline.IOfflineUtils", 0);
    }
}
