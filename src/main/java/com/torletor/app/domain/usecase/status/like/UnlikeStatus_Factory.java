/*
 * Supplies UnlikeStatus instances built around a TimelineRepository; it is the counterpart of
 * LikeStatus_Factory and has the same single dependency. get() reads the provider each time and
 * delegates to newInstance. The private constructor leaves create() as the public way to make the
 * factory.
 */
package com.torletor.app.domain.usecase.status.like;

import s8.UnlikeStatus;
import javax.inject.Provider;
import timeline.TimelineRepository;

public final class UnlikeStatus_Factory implements Provider<UnlikeStatus> {
  private final Provider<TimelineRepository> timelineRepositoryProvider;

  private UnlikeStatus_Factory(Provider<TimelineRepository> timelineRepositoryProvider) {
    this.timelineRepositoryProvider = timelineRepositoryProvider;
  }

  @Override
  public UnlikeStatus get() {
    return newInstance(timelineRepositoryProvider.get());
  }

  public static UnlikeStatus_Factory create(
      Provider<TimelineRepository> timelineRepositoryProvider) {
    return new UnlikeStatus_Factory(timelineRepositoryProvider);
  }

  public static UnlikeStatus newInstance(TimelineRepository timelineRepository) {
    return new UnlikeStatus(timelineRepository);
  }
}
