/*
 * A resolver with no state, shared through INSTANCE, that turns a binder into a
 * MeasurementManager.
 */
package ads.client;

import android.os.IBinder;
import android.os.IInterface;

public final class MeasurementManagerResolver implements BinderResolver {
    /**
     * It holds no fields, so this single instance serves all callers.
     */
    public static final MeasurementManagerResolver INSTANCE = new MeasurementManagerResolver();

    @Override
    public final Object resolve(IBinder iBinder) {
        // Reading the stub's field makes sure its class is initialised.
        int stubCode = BaseStub.defaultCode;
        MeasurementManager measurementManager;
        // A null binder resolves to null. A binder from this process returns its local
        // MeasurementManager, and any other binder is wrapped in a MeasurementManagerProxy with
        // flags 0.
        if (iBinder == null) {
            measurementManager = null;
        } else {
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.measurement.IMeasurementManager");
            if (queryLocalInterface instanceof MeasurementManager) {
                measurementManager = (MeasurementManager) queryLocalInterface;
            } else {
                measurementManager = new MeasurementManagerProxy(iBinder, "com.google.android.gms.ads.measurement.IMeasurementManager", 0);
            }
        }
        return measurementManager;
    }
}
