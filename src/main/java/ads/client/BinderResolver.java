/*
 * Turns a binder into an object; MeasurementManagerResolver is one implementation.
 */
package ads.client;

import android.os.IBinder;

public interface BinderResolver {
    Object resolve(IBinder iBinder);
}
