package com.torletor.app.domain.usecase.status.like;

import s8.LikeStatus;
import oe.d_2;
import timeline.TimelineRepository;

/**
 * Single-dependency factory: each get() reads the repository provider once and wraps the result in
 * a new LikeStatus.
 */
public final class LikeStatus_Factory implements d_2<LikeStatus> {
  private final d_2<TimelineRepository> timelineRepositoryProvider;

  private LikeStatus_Factory(d_2<TimelineRepository> timelineRepositoryProvider) {
    this.timelineRepositoryProvider = timelineRepositoryProvider;
  }

  @Override
  public LikeStatus get() {
    return newInstance(timelineRepositoryProvider.get());
  }

  public static LikeStatus_Factory create(d_2<TimelineRepository> timelineRepositoryProvider) {
    return new LikeStatus_Factory(timelineRepositoryProvider);
  }

  public static LikeStatus newInstance(TimelineRepository timelineRepository) {
    return new LikeStatus(timelineRepository);
  }
}
