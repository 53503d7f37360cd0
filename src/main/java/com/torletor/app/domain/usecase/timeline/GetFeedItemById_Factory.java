/*
 * Implements dagger.internal.Factory, a Provider subtype, for TimelineRepositoryOwner. That is the
 * type get() actually returns, each instance wrapping one TimelineRepository. Every get() reads
 * the repository provider and delegates to newInstance. create() is the public way to build the
 * factory because the constructor is private.
 */
package com.torletor.app.domain.usecase.timeline;

import app.timeline.TimelineRepositoryOwner;
import dagger.internal.Factory;
import javax.inject.Provider;
import timeline.TimelineRepository;

public final class GetFeedItemById_Factory implements Factory<TimelineRepositoryOwner> {
  private final Provider<TimelineRepository> timelineRepositoryProvider;

  private GetFeedItemById_Factory(Provider<TimelineRepository> timelineRepositoryProvider) {
    this.timelineRepositoryProvider = timelineRepositoryProvider;
  }

  @Override
  public TimelineRepositoryOwner get() {
    return newInstance(timelineRepositoryProvider.get());
  }

  public static GetFeedItemById_Factory create(
      Provider<TimelineRepository> timelineRepositoryProvider) {
    return new GetFeedItemById_Factory(timelineRepositoryProvider);
  }

  public static TimelineRepositoryOwner newInstance(TimelineRepository timelineRepository) {
    return new TimelineRepositoryOwner(timelineRepository);
  }
}
