/*
 * Builds TogglePinStatus objects from a TimelineRepository. create stores the single provider, and
 * every get() fetches a repository from it and builds a new TogglePinStatus through newInstance.
 */
package com.torletor.app.domain.usecase.status;

import timeline.TimelineRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.usecase.status.TogglePinStatus;

public final class TogglePinStatus_Factory implements Factory<TogglePinStatus> {
  private final Provider timelineRepositoryProvider;

  private TogglePinStatus_Factory(Provider timelineRepositoryProvider) {
    this.timelineRepositoryProvider = timelineRepositoryProvider;
  }

  @Override
  public TogglePinStatus get() {
    // The repository is obtained per call, so each TogglePinStatus gets whatever the provider
    // returns at that moment.
    return newInstance((TimelineRepository) timelineRepositoryProvider.get());
  }

  public static TogglePinStatus_Factory create(Provider timelineRepositoryProvider) {
    return new TogglePinStatus_Factory(timelineRepositoryProvider);
  }

  public static TogglePinStatus newInstance(TimelineRepository timelineRepository) {
    return new TogglePinStatus(timelineRepository);
  }
}
