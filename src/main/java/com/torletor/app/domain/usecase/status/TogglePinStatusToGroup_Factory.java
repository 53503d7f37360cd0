/*
 * Builds TogglePinStatusToGroup objects from a TimelineRepository. It has the same one-provider
 * shape as TogglePinStatus_Factory: create stores the provider, and each get() fetches the
 * repository and constructs a new instance through newInstance.
 */
package com.torletor.app.domain.usecase.status;

import timeline.TimelineRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.usecase.status.TogglePinStatusToGroup;

public final class TogglePinStatusToGroup_Factory implements Factory<TogglePinStatusToGroup> {
  private final Provider timelineRepositoryProvider;

  private TogglePinStatusToGroup_Factory(Provider timelineRepositoryProvider) {
    this.timelineRepositoryProvider = timelineRepositoryProvider;
  }

  @Override
  public TogglePinStatusToGroup get() {
    // Repository fetched at call time. A null provider given to create fails here with
    // NullPointerException.
    return newInstance((TimelineRepository) timelineRepositoryProvider.get());
  }

  public static TogglePinStatusToGroup_Factory create(Provider timelineRepositoryProvider) {
    return new TogglePinStatusToGroup_Factory(timelineRepositoryProvider);
  }

  public static TogglePinStatusToGroup newInstance(TimelineRepository timelineRepository) {
    return new TogglePinStatusToGroup(timelineRepository);
  }
}
