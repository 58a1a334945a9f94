package ads.remote;

import android.os.IBinder;

import ads.client.BinderProxy;

/** Client proxy of a remote InfoSource. */
public final class InfoSourceProxy extends BinderProxy implements InfoSource {
    public InfoSourceProxy(IBinder remote) {
        super(remote, "ads.remote.InfoSource", 0);
    }
}
