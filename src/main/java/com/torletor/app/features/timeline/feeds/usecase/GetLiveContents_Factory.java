/*
 * Produces GetLiveContents objects. create() keeps a TvRepository provider, and each get() calls
 * it once and passes the repository to the constructor through newInstance, so every result is a
 * new object.
 */
package com.torletor.app.features.timeline.feeds.usecase;

import app.data.repository.TvRepository;

import app.lists.GetLiveContents;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetLiveContents_Factory implements Factory<GetLiveContents> {
  private final Provider<TvRepository> tvRepositoryProvider;

  private GetLiveContents_Factory(Provider<TvRepository> tvRepositoryProvider) {
    this.tvRepositoryProvider = tvRepositoryProvider;
  }

  @Override
  public GetLiveContents get() {
    return newInstance(tvRepositoryProvider.get());
  }

  public static GetLiveContents_Factory create(Provider<TvRepository> tvRepositoryProvider) {
    return new GetLiveContents_Factory(tvRepositoryProvider);
  }

  /**
   * Builds the use case straight from a repository, with no provider involved and no checks.
   */
  public static GetLiveContents newInstance(TvRepository tvRepository) {
    return new GetLiveContents(tvRepository);
  }
}
