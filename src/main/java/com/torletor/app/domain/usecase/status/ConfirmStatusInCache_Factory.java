/*
 * Builds IsStatusUnavailable objects from a TimelineRepository. create captures a provider without
 * calling it, and each get() fetches the repository then and constructs a new instance through
 * newInstance.
 */
package com.torletor.app.domain.usecase.status;

import timeline.TimelineRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.usecase.status.IsStatusUnavailable;

public final class ConfirmStatusInCache_Factory implements Factory<IsStatusUnavailable> {
  /**
   * Typed Provider<?>, so the compiler accepts a provider of anything. get() casts its result to
   * TimelineRepository and throws ClassCastException on a mismatch.
   */
  private final Provider<?> timelineRepositoryProvider;

  private ConfirmStatusInCache_Factory(Provider<?> timelineRepositoryProvider) {
    this.timelineRepositoryProvider = timelineRepositoryProvider;
  }

  @Override
  public IsStatusUnavailable get() {
    return newInstance((TimelineRepository) timelineRepositoryProvider.get());
  }

  public static ConfirmStatusInCache_Factory create(Provider<?> timelineRepositoryProvider) {
    return new ConfirmStatusInCache_Factory(timelineRepositoryProvider);
  }

  public static IsStatusUnavailable newInstance(TimelineRepository timelineRepository) {
    return new IsStatusUnavailable(timelineRepository);
  }
}
