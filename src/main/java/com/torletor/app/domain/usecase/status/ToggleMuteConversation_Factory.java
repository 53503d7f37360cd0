/*
 * Supplies ToggleMuteConversation objects built around a TimelineRepository. The class implements
 * javax.inject.Provider directly, keeps one provider from create, and on each get() fetches the
 * repository and constructs a new instance.
 */
package com.torletor.app.domain.usecase.status;

import timeline.TimelineRepository;

import javax.inject.Provider;

import app.usecase.status.ToggleMuteConversation;

public final class ToggleMuteConversation_Factory implements Provider {
  private final Provider timelineRepositoryProvider;

  private ToggleMuteConversation_Factory(Provider timelineRepositoryProvider) {
    this.timelineRepositoryProvider = timelineRepositoryProvider;
  }

  @Override
  public ToggleMuteConversation get() {
    // The provider is raw, so a wrong binding shows up only here as a ClassCastException, not when
    // create is called.
    return newInstance((TimelineRepository) timelineRepositoryProvider.get());
  }

  public static ToggleMuteConversation_Factory create(Provider timelineRepositoryProvider) {
    return new ToggleMuteConversation_Factory(timelineRepositoryProvider);
  }

  public static ToggleMuteConversation newInstance(TimelineRepository timelineRepository) {
    return new ToggleMuteConversation(timelineRepository);
  }
}
