package com.torletor.app.features.gems.usecase;

import app.gems.usecase.GetGemsLeaderboard;

import gems.GemsRepository;

import oe.d_2;

public final class GetGemsLeaderboard_Factory implements d_2 {
  private final d_2 gemsRepositoryProvider;

  private GetGemsLeaderboard_Factory(d_2 gemsRepositoryProvider) {
    this.gemsRepositoryProvider = gemsRepositoryProvider;
  }

  @Override
  public GetGemsLeaderboard get() {
    // Each call fetches the repository again and wraps it in a new GetGemsLeaderboard. The cast
    // throws if the d_2 yields another type.
    return newInstance((GemsRepository) gemsRepositoryProvider.get());
  }

  public static GetGemsLeaderboard_Factory create(d_2 gemsRepositoryProvider) {
    return new GetGemsLeaderboard_Factory(gemsRepositoryProvider);
  }

  public static GetGemsLeaderboard newInstance(GemsRepository gemsRepository) {
    return new GetGemsLeaderboard(gemsRepository);
  }
}
