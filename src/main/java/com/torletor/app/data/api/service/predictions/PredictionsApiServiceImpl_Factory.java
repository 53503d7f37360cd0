/*
 * Supplies PredictionsApiServiceImpl objects: create keeps a PredictionsApi provider, and each get
 * asks it for a PredictionsApi and passes that to newInstance, which constructs a fresh service.
 */
package com.torletor.app.data.api.service.predictions;

import app.predictions.PredictionsApiServiceImpl;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PredictionsApiServiceImpl_Factory implements Factory<PredictionsApiServiceImpl> {
  private final Provider<PredictionsApi> predictionsApiProvider;

  /**
   * Private, so factories can be obtained only through create.
   */
  private PredictionsApiServiceImpl_Factory(Provider<PredictionsApi> predictionsApiProvider) {
    this.predictionsApiProvider = predictionsApiProvider;
  }

  @Override
  public PredictionsApiServiceImpl get() {
    return newInstance(predictionsApiProvider.get());
  }

  public static PredictionsApiServiceImpl_Factory create(
      Provider<PredictionsApi> predictionsApiProvider) {
    return new PredictionsApiServiceImpl_Factory(predictionsApiProvider);
  }

  /**
   * Builds the service from an already-resolved PredictionsApi, skipping the provider.
   */
  public static PredictionsApiServiceImpl newInstance(PredictionsApi predictionsApi) {
    return new PredictionsApiServiceImpl(predictionsApi);
  }
}
