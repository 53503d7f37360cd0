package com.torletor.app.domain.usecase.timeline;

import app.timeline.TimelineFetcher;
import oe.d_2;
import timeline.TimelineRepository;

/**
 * The product type is TimelineFetcher, not a type named after this factory. Each get() builds a
 * new one around the repository.
 */
public final class GetTimelineById_Factory implements d_2<TimelineFetcher> {
  private final d_2<TimelineRepository> timelineRepositoryProvider;

  private GetTimelineById_Factory(d_2<TimelineRepository> timelineRepositoryProvider) {
    this.timelineRepositoryProvider = timelineRepositoryProvider;
  }

  @Override
  public TimelineFetcher get() {
    return newInstance(timelineRepositoryProvider.get());
  }

  public static GetTimelineById_Factory create(
      d_2<TimelineRepository> timelineRepositoryProvider) {
    return new GetTimelineById_Factory(timelineRepositoryProvider);
  }

  /**
   * For callers that already hold a repository.
   */
  public static TimelineFetcher newInstance(TimelineRepository timelineRepository) {
    return new TimelineFetcher(timelineRepository);
  }
}
