/*
 * Supplies GetNextGemsLeaderboard use cases built on a GemsRepository. create() wraps the
 * Provider, get() pulls and casts the repository, and newInstance passes it to the constructor.
 */
package com.torletor.app.features.gems.usecase;

import app.gems.usecase.GetNextGemsLeaderboard;

import gems.GemsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds only the repository's Provider. The GemsRepository is fetched at each get(), not when create()
 * runs.
 */
public final class GetNextGemsLeaderboard_Factory implements Factory {
  private final Provider gemsRepositoryProvider;

  private GetNextGemsLeaderboard_Factory(Provider gemsRepositoryProvider) {
    this.gemsRepositoryProvider = gemsRepositoryProvider;
  }

  @Override
  public GetNextGemsLeaderboard get() {
    // No caching: every call builds a new use case, and a non-GemsRepository value fails the cast.
    return newInstance((GemsRepository) gemsRepositoryProvider.get());
  }

  public static GetNextGemsLeaderboard_Factory create(
      Provider gemsRepositoryProvider) {
    return new GetNextGemsLeaderboard_Factory(gemsRepositoryProvider);
  }

  /**
   * For callers that already hold a repository and need no Provider.
   */
  public static GetNextGemsLeaderboard newInstance(GemsRepository gemsRepository) {
    return new GetNextGemsLeaderboard(gemsRepository);
  }
}
