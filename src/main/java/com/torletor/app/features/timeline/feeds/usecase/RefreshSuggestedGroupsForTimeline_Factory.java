/*
 * Although named for refreshing suggested groups, it builds FeedCarouselUseCases objects. create()
 * stores a FetchSuggestedGroupsForCarousel provider and a TimelineRepository provider, and each
 * get() calls both and passes the results to the two-argument constructor through newInstance.
 */
package com.torletor.app.features.timeline.feeds.usecase;

import app.lists.FeedCarouselUseCases;

import app.lists.FetchSuggestedGroupsForCarousel;

import inject.Provider;

import timeline.TimelineRepository;

/**
 * Implements inject.Provider, not the javax.inject.Provider the other factories use, so both
 * create() inputs must be of that Provider type too.
 */
public final class RefreshSuggestedGroupsForTimeline_Factory implements Provider<FeedCarouselUseCases> {
  private final Provider<FetchSuggestedGroupsForCarousel> fetchSuggestedGroupsForCarouselProvider;

  private final Provider<TimelineRepository> timelineRepositoryProvider;

  private RefreshSuggestedGroupsForTimeline_Factory(
      Provider<FetchSuggestedGroupsForCarousel> fetchSuggestedGroupsForCarouselProvider,
      Provider<TimelineRepository> timelineRepositoryProvider) {
    this.fetchSuggestedGroupsForCarouselProvider = fetchSuggestedGroupsForCarouselProvider;
    this.timelineRepositoryProvider = timelineRepositoryProvider;
  }

  @Override
  public FeedCarouselUseCases get() {
    // The use case provider runs before the repository provider. If the first throws, the
    // repository is never requested.
    return newInstance(fetchSuggestedGroupsForCarouselProvider.get(), timelineRepositoryProvider.get());
  }

  public static RefreshSuggestedGroupsForTimeline_Factory create(
      Provider<FetchSuggestedGroupsForCarousel> fetchSuggestedGroupsForCarouselProvider,
      Provider<TimelineRepository> timelineRepositoryProvider) {
    return new RefreshSuggestedGroupsForTimeline_Factory(fetchSuggestedGroupsForCarouselProvider, timelineRepositoryProvider);
  }

  /**
   * Builds the object directly from two values already in hand, in the same order as the
   * FeedCarouselUseCases constructor.
   */
  public static FeedCarouselUseCases newInstance(
      FetchSuggestedGroupsForCarousel fetchSuggestedGroupsForCarousel,
      TimelineRepository timelineRepository) {
    return new FeedCarouselUseCases(fetchSuggestedGroupsForCarousel, timelineRepository);
  }
}
