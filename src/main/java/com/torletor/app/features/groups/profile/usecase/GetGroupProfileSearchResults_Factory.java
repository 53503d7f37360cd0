package com.torletor.app.features.groups.profile.usecase;

import timeline.TimelineRepository;

import oe.d_2;

import app.groups.profile.GroupProfileSearchRepository;

import usecase2.GetGroupProfileSearchResults;

/**
 * Pairs the group profile search repository with the timeline repository. A new
 * GetGroupProfileSearchResults is built on every get().
 */
public final class GetGroupProfileSearchResults_Factory implements d_2<GetGroupProfileSearchResults> {
  private final d_2<GroupProfileSearchRepository> groupProfileSearchRepositoryProvider;

  private final d_2<TimelineRepository> timelineRepositoryProvider;

  private GetGroupProfileSearchResults_Factory(
      d_2<GroupProfileSearchRepository> groupProfileSearchRepositoryProvider,
      d_2<TimelineRepository> timelineRepositoryProvider) {
    this.groupProfileSearchRepositoryProvider = groupProfileSearchRepositoryProvider;
    this.timelineRepositoryProvider = timelineRepositoryProvider;
  }

  @Override
  public GetGroupProfileSearchResults get() {
    // Both lookups happen at call time rather than when the factory is created. So create() needs
    // only the two d_2 holders, not the repositories.
    return newInstance(groupProfileSearchRepositoryProvider.get(), timelineRepositoryProvider.get());
  }

  public static GetGroupProfileSearchResults_Factory create(
      d_2<GroupProfileSearchRepository> groupProfileSearchRepositoryProvider,
      d_2<TimelineRepository> timelineRepositoryProvider) {
    return new GetGroupProfileSearchResults_Factory(groupProfileSearchRepositoryProvider, timelineRepositoryProvider);
  }

  public static GetGroupProfileSearchResults newInstance(
      GroupProfileSearchRepository groupProfileSearchRepository,
      TimelineRepository timelineRepository) {
    return new GetGroupProfileSearchResults(groupProfileSearchRepository, timelineRepository);
  }
}
