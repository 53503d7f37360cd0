package com.torletor.features.predictions.usecase;

import usecases.GetPredictionEventById;

import app.valvolin.PredictionApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetPredictionEventById_Factory implements Factory<GetPredictionEventById> {
  /**
   * A PredictionApi despite the field name. GetPredictionEventById is built from it.
   */
  private final Provider<PredictionApi> predictionsRepositoryProvider;

  private GetPredictionEventById_Factory(Provider<PredictionApi> predictionsRepositoryProvider) {
    this.predictionsRepositoryProvider = predictionsRepositoryProvider;
  }

  @Override
  public GetPredictionEventById get() {
    // A new GetPredictionEventById on each call. The provider decides whether the API instance is
    // shared.
    return newInstance(predictionsRepositoryProvider.get());
  }

  public static GetPredictionEventById_Factory create(
      Provider<PredictionApi> predictionsRepositoryProvider) {
    return new GetPredictionEventById_Factory(predictionsRepositoryProvider);
  }

  public static GetPredictionEventById newInstance(PredictionApi predictionApi) {
    return new GetPredictionEventById(predictionApi);
  }
}
