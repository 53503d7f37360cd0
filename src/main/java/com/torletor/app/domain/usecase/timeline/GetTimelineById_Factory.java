/*
 * Implements dagger.internal.Factory for TimelineFetcher, which is the type actually built. Each
 * get() takes a TimelineRepository from the injected provider and passes it to newInstance, which
 * constructs a new TimelineFetcher around it. create() is the public way to obtain the factory
 * because its constructor is private.
 */
package com.torletor.app.domain.usecase.timeline;

import app.timeline.TimelineFetcher;
import dagger.internal.Factory;
import javax.inject.Provider;
import timeline.TimelineRepository;

public final class GetTimelineById_Factory implements Factory<TimelineFetcher> {
  private final Provider<TimelineRepository> timelineRepositoryProvider;

  private GetTimelineById_Factory(Provider<TimelineRepository> timelineRepositoryProvider) {
    this.timelineRepositoryProvider = timelineRepositoryProvider;
  }

  @Override
  public TimelineFetcher get() {
    return newInstance(timelineRepositoryProvider.get());
  }

  public static GetTimelineById_Factory create(
      Provider<TimelineRepository> timelineRepositoryProvider) {
    return new GetTimelineById_Factory(timelineRepositoryProvider);
  }

  public static TimelineFetcher newInstance(TimelineRepository timelineRepository) {
    return new TimelineFetcher(timelineRepository);
  }
}
