/*
 * Provides GetGroupProfileSearchResults, built from the group profile search repository together
 * with a timeline repository, unlike the fetch and clear use cases in this package, which take no
 * timeline repository. Dagger calls get(), which resolves both Providers and passes the results to
 * newInstance().
 */
package com.torletor.app.features.groups.profile.usecase;

import timeline.TimelineRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.groups.profile.GroupProfileSearchRepository;

import usecase2.GetGroupProfileSearchResults;

public final class GetGroupProfileSearchResults_Factory implements Factory<GetGroupProfileSearchResults> {
  private final Provider<GroupProfileSearchRepository> groupProfileSearchRepositoryProvider;

  private final Provider<TimelineRepository> timelineRepositoryProvider;

  /**
   * Both Providers are stored as given; a null one only surfaces as a NullPointerException when
   * get() dereferences it.
   */
  private GetGroupProfileSearchResults_Factory(
      Provider<GroupProfileSearchRepository> groupProfileSearchRepositoryProvider,
      Provider<TimelineRepository> timelineRepositoryProvider) {
    this.groupProfileSearchRepositoryProvider = groupProfileSearchRepositoryProvider;
    this.timelineRepositoryProvider = timelineRepositoryProvider;
  }

  @Override
  public GetGroupProfileSearchResults get() {
    // Both lookups happen at call time rather than when the factory is created. So create() needs
    // only the two Provider holders, not the repositories.
    return newInstance(groupProfileSearchRepositoryProvider.get(), timelineRepositoryProvider.get());
  }

  public static GetGroupProfileSearchResults_Factory create(
      Provider<GroupProfileSearchRepository> groupProfileSearchRepositoryProvider,
      Provider<TimelineRepository> timelineRepositoryProvider) {
    return new GetGroupProfileSearchResults_Factory(groupProfileSearchRepositoryProvider, timelineRepositoryProvider);
  }

  /**
   * Argument order is search repository, then timeline repository, matching the Provider order in
   * create() and the constructor.
   */
  public static GetGroupProfileSearchResults newInstance(
      GroupProfileSearchRepository groupProfileSearchRepository,
      TimelineRepository timelineRepository) {
    return new GetGroupProfileSearchResults(groupProfileSearchRepository, timelineRepository);
  }
}
