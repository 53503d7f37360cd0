package com.torletor.app.domain.usecase.status;

import timeline.TimelineRepository;

import oe.d_2;

import app.usecase.status.ToggleMuteConversation;

/**
 * Holds one provider and returns a new ToggleMuteConversation built from its TimelineRepository on
 * every get call.
 */
public final class ToggleMuteConversation_Factory implements d_2 {
  private final d_2 timelineRepositoryProvider;

  private ToggleMuteConversation_Factory(d_2 timelineRepositoryProvider) {
    this.timelineRepositoryProvider = timelineRepositoryProvider;
  }

  @Override
  public ToggleMuteConversation get() {
    return newInstance((TimelineRepository) timelineRepositoryProvider.get());
  }

  public static ToggleMuteConversation_Factory create(d_2 timelineRepositoryProvider) {
    return new ToggleMuteConversation_Factory(timelineRepositoryProvider);
  }

  public static ToggleMuteConversation newInstance(TimelineRepository timelineRepository) {
    return new ToggleMuteConversation(timelineRepository);
  }
}
