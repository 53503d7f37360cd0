package com.torletor.features.predictions.usecase;

import app.predictions4.GetPositionsInteractor;

import app.valvolin.PredictionApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetPredictionPositions_Factory implements Factory<GetPositionsInteractor> {
  /**
   * Provides a PredictionApi, the one input to GetPositionsInteractor, though it is named for a
   * repository.
   */
  private final Provider<PredictionApi> predictionsRepositoryProvider;

  private GetPredictionPositions_Factory(Provider<PredictionApi> predictionsRepositoryProvider) {
    this.predictionsRepositoryProvider = predictionsRepositoryProvider;
  }

  @Override
  public GetPositionsInteractor get() {
    // A new GetPositionsInteractor per call. This class keeps nothing between calls.
    return newInstance(predictionsRepositoryProvider.get());
  }

  public static GetPredictionPositions_Factory create(
      Provider<PredictionApi> predictionsRepositoryProvider) {
    return new GetPredictionPositions_Factory(predictionsRepositoryProvider);
  }

  public static GetPositionsInteractor newInstance(PredictionApi predictionApi) {
    return new GetPositionsInteractor(predictionApi);
  }
}
