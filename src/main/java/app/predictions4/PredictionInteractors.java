/*
 * Holds one shared MapGraphResponseToTimeSeries_Factory instance, created once when the class
 * initialises.
 */
package app.predictions4;

import com.torletor.features.predictions.usecase.MapGraphResponseToTimeSeries_Factory;

public abstract class PredictionInteractors {

    public static final MapGraphResponseToTimeSeries_Factory mapGraphFactory = new MapGraphResponseToTimeSeries_Factory();
}
