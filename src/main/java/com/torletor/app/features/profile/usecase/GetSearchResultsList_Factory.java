/*
 * Supplies GetSearchResultsList objects, which take both a UserProfileSearchRepository and a
 * TimelineRepository. create stores the two providers, get resolves them and passes the results to
 * newInstance, which calls the constructor.
 */
package com.torletor.app.features.profile.usecase;

import app.profile.usecase.GetSearchResultsList;
import search.UserProfileSearchRepository;
import timeline.TimelineRepository;

import javax.inject.Provider;

public final class GetSearchResultsList_Factory implements Provider {
  private final Provider<UserProfileSearchRepository> repositoryProvider;

  private final Provider<TimelineRepository> timelineRepositoryProvider;

  private GetSearchResultsList_Factory(Provider<UserProfileSearchRepository> repositoryProvider,
      Provider<TimelineRepository> timelineRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.timelineRepositoryProvider = timelineRepositoryProvider;
  }

  @Override
  public GetSearchResultsList get() {
    // The search repository is resolved before the timeline repository on every call, and a new
    // GetSearchResultsList is built each time, so any sharing of the two repositories comes from
    // their providers.
    return newInstance(repositoryProvider.get(), timelineRepositoryProvider.get());
  }

  public static GetSearchResultsList_Factory create(
      Provider<UserProfileSearchRepository> repositoryProvider,
      Provider<TimelineRepository> timelineRepositoryProvider) {
    return new GetSearchResultsList_Factory(repositoryProvider, timelineRepositoryProvider);
  }

  public static GetSearchResultsList newInstance(UserProfileSearchRepository repository,
      TimelineRepository timelineRepository) {
    return new GetSearchResultsList(repository, timelineRepository);
  }
}
