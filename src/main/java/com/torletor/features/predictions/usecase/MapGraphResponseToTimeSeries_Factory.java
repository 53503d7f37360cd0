/*
 * Supplies a new ChartColorPalette, which needs no dependencies, on every get() or newInstance
 * call.
 */
package com.torletor.features.predictions.usecase;

import app.predictions4.ChartColorPalette;
import app.predictions4.MapGraphFactories;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class MapGraphResponseToTimeSeries_Factory implements Factory<ChartColorPalette> {
  @Override
  public ChartColorPalette get() {
    return newInstance();
  }

  public static MapGraphResponseToTimeSeries_Factory create() {
    // Returns the shared MapGraphFactories.INSTANCE instead of allocating; this class has no
    // fields, so one object can serve every caller.
    return MapGraphFactories.INSTANCE;
  }

  public static ChartColorPalette newInstance() {
    return new ChartColorPalette();
  }
}
