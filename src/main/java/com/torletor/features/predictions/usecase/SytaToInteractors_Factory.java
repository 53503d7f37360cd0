package com.torletor.features.predictions.usecase;

import app.predictions4.GetPredictionStatusesInteractor;
import app.predictions4.SytaToInteractors;

import oe.d_2;

/**
 * Wraps a single GetPredictionStatusesInteractor provider. Every get() builds a new
 * SytaToInteractors.
 */
public final class SytaToInteractors_Factory implements d_2 {
  private final d_2 getPredictionStatusesProvider;

  @Override
  public SytaToInteractors get() {
    // A provider that yields any other type fails at this cast, not in create().
    return newInstance((GetPredictionStatusesInteractor) getPredictionStatusesProvider.get());
  }

  private SytaToInteractors_Factory(d_2 getPredictionStatusesProvider) {
    this.getPredictionStatusesProvider = getPredictionStatusesProvider;
  }

  public static SytaToInteractors_Factory create(d_2 getPredictionStatusesProvider) {
    return new SytaToInteractors_Factory(getPredictionStatusesProvider);
  }

  public static SytaToInteractors newInstance(
      GetPredictionStatusesInteractor getPredictionStatuses) {
    return new SytaToInteractors(getPredictionStatuses);
  }
}
