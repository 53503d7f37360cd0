package com.torletor.features.predictions.usecase;

import app.predictions4.GetPredictionByIdUseCase;

import app.valvolin.PredictionApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetPredictionEventById_Factory implements Factory<GetPredictionByIdUseCase> {
  /**
   * A PredictionApi despite the field name. GetPredictionByIdUseCase is built from it.
   */
  private final Provider<PredictionApi> predictionsRepositoryProvider;

  private GetPredictionEventById_Factory(Provider<PredictionApi> predictionsRepositoryProvider) {
    this.predictionsRepositoryProvider = predictionsRepositoryProvider;
  }

  @Override
  public GetPredictionByIdUseCase get() {
    // A new GetPredictionByIdUseCase on each call. The provider decides whether the API instance is
    // shared.
    return newInstance(predictionsRepositoryProvider.get());
  }

  public static GetPredictionEventById_Factory create(
      Provider<PredictionApi> predictionsRepositoryProvider) {
    return new GetPredictionEventById_Factory(predictionsRepositoryProvider);
  }

  public static GetPredictionByIdUseCase newInstance(PredictionApi predictionApi) {
    return new GetPredictionByIdUseCase(predictionApi);
  }
}
