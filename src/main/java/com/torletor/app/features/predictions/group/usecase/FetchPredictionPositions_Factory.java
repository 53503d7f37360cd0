/*
 * Builds PredictionsHolder objects from a PredictionApi taken from a provider, and exposes them
 * through javax.inject's Provider interface.
 */
package com.torletor.app.features.predictions.group.usecase;

import app.valvolin.PredictionApi;

import sytato.PredictionsHolder;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FetchPredictionPositions_Factory implements Provider<PredictionsHolder> {
  private final Provider<PredictionApi> predictionsRepositoryProvider;

  private FetchPredictionPositions_Factory(
      Provider<PredictionApi> predictionsRepositoryProvider) {
    this.predictionsRepositoryProvider = predictionsRepositoryProvider;
  }

  // Resolves the api provider on each call and wraps the result in a new PredictionsHolder;
  // nothing is cached between calls.
  @Override
  public PredictionsHolder get() {
    return newInstance(predictionsRepositoryProvider.get());
  }

  // Stores the provider without calling it.
  public static FetchPredictionPositions_Factory create(
      Provider<PredictionApi> predictionsRepositoryProvider) {
    return new FetchPredictionPositions_Factory(predictionsRepositoryProvider);
  }

  public static PredictionsHolder newInstance(PredictionApi predictionsRepository) {
    return new PredictionsHolder(predictionsRepository);
  }
}
