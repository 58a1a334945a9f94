package ads.client;

import android.os.IBinder;

/**
 * BinderProxy tagged with RewardItem, passing descriptor and code through unchanged.
 */
public final class RewardItemProxy extends BinderProxy implements RewardItem {
    public RewardItemProxy(IBinder binder, String name, int code) {
        super(binder, name, code);
    }
}
