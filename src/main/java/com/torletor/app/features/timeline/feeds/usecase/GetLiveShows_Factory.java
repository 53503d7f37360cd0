/*
 * Produces GetLiveShows objects the same way GetLiveContents_Factory makes its use case. Each
 * get() fetches a TvRepository from the stored provider and passes it to the one-argument
 * constructor.
 */
package com.torletor.app.features.timeline.feeds.usecase;

import app.data.repository.TvRepository;

import app.lists.GetLiveShows;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetLiveShows_Factory implements Factory<GetLiveShows> {
  private final Provider<TvRepository> tvRepositoryProvider;

  private GetLiveShows_Factory(Provider<TvRepository> tvRepositoryProvider) {
    this.tvRepositoryProvider = tvRepositoryProvider;
  }

  @Override
  public GetLiveShows get() {
    return newInstance(tvRepositoryProvider.get());
  }

  public static GetLiveShows_Factory create(Provider<TvRepository> tvRepositoryProvider) {
    return new GetLiveShows_Factory(tvRepositoryProvider);
  }

  /**
   * Constructs directly from a repository already obtained and returns a new object each time.
   */
  public static GetLiveShows newInstance(TvRepository tvRepository) {
    return new GetLiveShows(tvRepository);
  }
}
