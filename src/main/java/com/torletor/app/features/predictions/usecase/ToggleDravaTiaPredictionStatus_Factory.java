/*
 * Wires a TimelineRepository into ToggleDravaTiaPredictionStatus, and create() is the only way to
 * obtain the factory because its constructor is private.
 */
package com.torletor.app.features.predictions.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.predictions.usecase.ToggleDravaTiaPredictionStatus;

import timeline.TimelineRepository;

/**
 * Supplies a ToggleDravaTiaPredictionStatus backed by the TimelineRepository that
 * timelineRepositoryProvider holds. Every get() call builds a fresh instance.
 */
public final class ToggleDravaTiaPredictionStatus_Factory implements Factory<ToggleDravaTiaPredictionStatus> {
  /**
   * Read on every get(), it must yield a TimelineRepository or the cast in get() throws
   * ClassCastException.
   */
  private final Provider timelineRepositoryProvider;

  private ToggleDravaTiaPredictionStatus_Factory(
      Provider timelineRepositoryProvider) {
    this.timelineRepositoryProvider = timelineRepositoryProvider;
  }

  @Override
  public ToggleDravaTiaPredictionStatus get() {
    return newInstance((TimelineRepository) timelineRepositoryProvider.get());
  }

  public static ToggleDravaTiaPredictionStatus_Factory create(
      Provider timelineRepositoryProvider) {
    return new ToggleDravaTiaPredictionStatus_Factory(timelineRepositoryProvider);
  }

  /**
   * Lets callers that already hold a TimelineRepository skip the provider, and get() delegates
   * here after its cast.
   */
  public static ToggleDravaTiaPredictionStatus newInstance(TimelineRepository timelineRepository) {
    return new ToggleDravaTiaPredictionStatus(timelineRepository);
  }
}
