/*
 * The remote-side MeasurementManager: a binder proxy that MeasurementManagerResolver builds when
 * the binder has no local interface.
 */
package ads.client;

import android.os.IBinder;

public final class MeasurementManagerProxy extends BinderProxy implements MeasurementManager {
    public MeasurementManagerProxy(IBinder iBinder, String descriptor, int flags) {
        super(iBinder, descriptor, flags);
    }
}
