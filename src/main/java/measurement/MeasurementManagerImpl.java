/*
 * Concrete MeasurementBase that passes the platform MeasurementManager straight to the base
 * constructor.
 */
package measurement;

import android.adservices.measurement.MeasurementManager;

public final class MeasurementManagerImpl extends MeasurementBase {
    public MeasurementManagerImpl(MeasurementManager delegate) {
        super(delegate);
    }
}
