package com.torletor.app.domain.usecase.status.like;

import s8.UnlikeStatus;
import oe.d_2;
import timeline.TimelineRepository;

/**
 * Same shape as LikeStatus_Factory: one repository provider, read on every get(), and a new
 * UnlikeStatus for each call.
 */
public final class UnlikeStatus_Factory implements d_2<UnlikeStatus> {
  private final d_2<TimelineRepository> timelineRepositoryProvider;

  private UnlikeStatus_Factory(d_2<TimelineRepository> timelineRepositoryProvider) {
    this.timelineRepositoryProvider = timelineRepositoryProvider;
  }

  @Override
  public UnlikeStatus get() {
    return newInstance(timelineRepositoryProvider.get());
  }

  public static UnlikeStatus_Factory create(
      d_2<TimelineRepository> timelineRepositoryProvider) {
    return new UnlikeStatus_Factory(timelineRepositoryProvider);
  }

  /**
   * Direct construction for callers that already hold a repository.
   */
  public static UnlikeStatus newInstance(TimelineRepository timelineRepository) {
    return new UnlikeStatus(timelineRepository);
  }
}
