/*
 * Wraps a remote binder as an AdOverlay, passing the overlay descriptor and 0 to BinderProxy.
 */
package ads.client;

import android.os.IBinder;

public final class AdOverlayProxy extends BinderProxy implements AdOverlay {
    public AdOverlayProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.overlay.client.IAdOverlay", 0);
    }
}
