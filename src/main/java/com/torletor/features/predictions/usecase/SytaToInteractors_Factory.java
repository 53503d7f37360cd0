/*
 * Dagger binding for SytaToInteractors. create and the private constructor store the provider,
 * get() resolves it on demand, and newInstance is the typed entry for callers that already hold a
 * GetPredictionStatusesInteractor.
 */
package com.torletor.features.predictions.usecase;

import app.predictions4.GetPredictionStatusesInteractor;
import app.predictions4.SytaToInteractors;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Wraps a single GetPredictionStatusesInteractor provider. Every get() builds a new
 * SytaToInteractors.
 */
public final class SytaToInteractors_Factory implements Factory<SytaToInteractors> {
  private final Provider getPredictionStatusesProvider;

  @Override
  public SytaToInteractors get() {
    // The cast runs on each call, so a provider of another type fails with ClassCastException here
    // rather than at create.
    return newInstance((GetPredictionStatusesInteractor) getPredictionStatusesProvider.get());
  }

  private SytaToInteractors_Factory(Provider getPredictionStatusesProvider) {
    this.getPredictionStatusesProvider = getPredictionStatusesProvider;
  }

  public static SytaToInteractors_Factory create(Provider getPredictionStatusesProvider) {
    return new SytaToInteractors_Factory(getPredictionStatusesProvider);
  }

  public static SytaToInteractors newInstance(
      GetPredictionStatusesInteractor getPredictionStatuses) {
    return new SytaToInteractors(getPredictionStatuses);
  }
}
