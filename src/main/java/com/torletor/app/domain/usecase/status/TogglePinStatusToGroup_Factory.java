package com.torletor.app.domain.usecase.status;

import timeline.TimelineRepository;

import oe.d_2;

import app.usecase.status.TogglePinStatusToGroup;

/**
 * Holds one provider and returns a new TogglePinStatusToGroup built from its TimelineRepository on
 * every get call.
 */
public final class TogglePinStatusToGroup_Factory implements d_2 {
  private final d_2 timelineRepositoryProvider;

  private TogglePinStatusToGroup_Factory(d_2 timelineRepositoryProvider) {
    this.timelineRepositoryProvider = timelineRepositoryProvider;
  }

  @Override
  public TogglePinStatusToGroup get() {
    return newInstance((TimelineRepository) timelineRepositoryProvider.get());
  }

  public static TogglePinStatusToGroup_Factory create(d_2 timelineRepositoryProvider) {
    return new TogglePinStatusToGroup_Factory(timelineRepositoryProvider);
  }

  public static TogglePinStatusToGroup newInstance(TimelineRepository timelineRepository) {
    return new TogglePinStatusToGroup(timelineRepository);
  }
}
