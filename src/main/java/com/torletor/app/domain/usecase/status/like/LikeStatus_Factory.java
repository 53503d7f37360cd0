/*
 * Supplies LikeStatus instances, each wrapping the TimelineRepository that the single injected
 * provider returns when get() runs. create() is the public entry point because the constructor is
 * private. newInstance builds one directly from a repository the caller already holds.
 */
package com.torletor.app.domain.usecase.status.like;

import s8.LikeStatus;
import javax.inject.Provider;
import timeline.TimelineRepository;

public final class LikeStatus_Factory implements Provider<LikeStatus> {
  private final Provider<TimelineRepository> timelineRepositoryProvider;

  private LikeStatus_Factory(Provider<TimelineRepository> timelineRepositoryProvider) {
    this.timelineRepositoryProvider = timelineRepositoryProvider;
  }

  @Override
  public LikeStatus get() {
    // The repository is fetched on each call, not at construction, so the factory itself holds
    // only the provider.
    return newInstance(timelineRepositoryProvider.get());
  }

  public static LikeStatus_Factory create(Provider<TimelineRepository> timelineRepositoryProvider) {
    return new LikeStatus_Factory(timelineRepositoryProvider);
  }

  public static LikeStatus newInstance(TimelineRepository timelineRepository) {
    return new LikeStatus(timelineRepository);
  }
}
