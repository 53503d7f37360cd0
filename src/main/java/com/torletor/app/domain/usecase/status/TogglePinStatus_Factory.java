package com.torletor.app.domain.usecase.status;

import timeline.TimelineRepository;

import oe.d_2;

import app.usecase.status.TogglePinStatus;

public final class TogglePinStatus_Factory implements d_2 {
  private final d_2 timelineRepositoryProvider;

  private TogglePinStatus_Factory(d_2 timelineRepositoryProvider) {
    this.timelineRepositoryProvider = timelineRepositoryProvider;
  }

  @Override
  public TogglePinStatus get() {
    return newInstance((TimelineRepository) timelineRepositoryProvider.get());
  }

  public static TogglePinStatus_Factory create(d_2 timelineRepositoryProvider) {
    return new TogglePinStatus_Factory(timelineRepositoryProvider);
  }

  /**
   * newInstance needs no provider, so a TimelineRepository can be passed in directly.
   */
  public static TogglePinStatus newInstance(TimelineRepository timelineRepository) {
    return new TogglePinStatus(timelineRepository);
  }
}
