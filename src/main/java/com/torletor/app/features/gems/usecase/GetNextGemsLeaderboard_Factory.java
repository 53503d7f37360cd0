package com.torletor.app.features.gems.usecase;

import app.gems.usecase.GetNextGemsLeaderboard;

import gems.GemsRepository;

import oe.d_2;

/**
 * Holds only the repository's d_2. The GemsRepository is fetched at each get(), not when create()
 * runs.
 */
public final class GetNextGemsLeaderboard_Factory implements d_2 {
  private final d_2 gemsRepositoryProvider;

  private GetNextGemsLeaderboard_Factory(d_2 gemsRepositoryProvider) {
    this.gemsRepositoryProvider = gemsRepositoryProvider;
  }

  @Override
  public GetNextGemsLeaderboard get() {
    return newInstance((GemsRepository) gemsRepositoryProvider.get());
  }

  public static GetNextGemsLeaderboard_Factory create(
      d_2 gemsRepositoryProvider) {
    return new GetNextGemsLeaderboard_Factory(gemsRepositoryProvider);
  }

  public static GetNextGemsLeaderboard newInstance(GemsRepository gemsRepository) {
    return new GetNextGemsLeaderboard(gemsRepository);
  }
}
