package com.torletor.app.domain.usecase.timeline;

import app.timeline.TimelineRepositoryRef;
import oe.d_2;
import timeline.TimelineRepository;

/**
 * The product type is TimelineRepositoryRef, not a type named after this factory. Each get()
 * builds a new one around the repository.
 */
public final class GetTimelineItemIdsById_Factory implements d_2<TimelineRepositoryRef> {
  private final d_2<TimelineRepository> timelineRepositoryProvider;

  private GetTimelineItemIdsById_Factory(d_2<TimelineRepository> timelineRepositoryProvider) {
    this.timelineRepositoryProvider = timelineRepositoryProvider;
  }

  @Override
  public TimelineRepositoryRef get() {
    return newInstance(timelineRepositoryProvider.get());
  }

  public static GetTimelineItemIdsById_Factory create(
      d_2<TimelineRepository> timelineRepositoryProvider) {
    return new GetTimelineItemIdsById_Factory(timelineRepositoryProvider);
  }

  /**
   * For callers that already hold a repository.
   */
  public static TimelineRepositoryRef newInstance(TimelineRepository timelineRepository) {
    return new TimelineRepositoryRef(timelineRepository);
  }
}
