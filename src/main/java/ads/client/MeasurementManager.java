package ads.client;

import android.os.IInterface;

/**
 * Binder interface of the measurement manager (IMeasurementManager); declares nothing beyond IInterface.
 */
public interface MeasurementManager extends IInterface {
}
