/*
 * Implements dagger.internal.Factory for TimelineRepositoryRef, which is what both get() and
 * newInstance return. On every get() the repository provider is asked for a TimelineRepository,
 * and a new TimelineRepositoryRef is built around it. The factory keeps no state beyond that
 * provider, and create() is the public route to the private constructor.
 */
package com.torletor.app.domain.usecase.timeline;

import app.timeline.TimelineRepositoryRef;
import dagger.internal.Factory;
import javax.inject.Provider;
import timeline.TimelineRepository;

public final class GetTimelineItemIdsById_Factory implements Factory<TimelineRepositoryRef> {
  private final Provider<TimelineRepository> timelineRepositoryProvider;

  private GetTimelineItemIdsById_Factory(Provider<TimelineRepository> timelineRepositoryProvider) {
    this.timelineRepositoryProvider = timelineRepositoryProvider;
  }

  @Override
  public TimelineRepositoryRef get() {
    return newInstance(timelineRepositoryProvider.get());
  }

  public static GetTimelineItemIdsById_Factory create(
      Provider<TimelineRepository> timelineRepositoryProvider) {
    return new GetTimelineItemIdsById_Factory(timelineRepositoryProvider);
  }

  public static TimelineRepositoryRef newInstance(TimelineRepository timelineRepository) {
    return new TimelineRepositoryRef(timelineRepository);
  }
}
