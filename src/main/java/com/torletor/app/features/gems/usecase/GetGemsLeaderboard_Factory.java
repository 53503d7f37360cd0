package com.torletor.app.features.gems.usecase;

import app.gems.usecase.GetGemsLeaderboard;

import gems.GemsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetGemsLeaderboard_Factory implements Factory {
  private final Provider gemsRepositoryProvider;

  private GetGemsLeaderboard_Factory(Provider gemsRepositoryProvider) {
    this.gemsRepositoryProvider = gemsRepositoryProvider;
  }

  @Override
  public GetGemsLeaderboard get() {
    // Each call fetches the repository again and wraps it in a new GetGemsLeaderboard. The cast
    // throws if the Provider yields another type.
    return newInstance((GemsRepository) gemsRepositoryProvider.get());
  }

  public static GetGemsLeaderboard_Factory create(Provider gemsRepositoryProvider) {
    return new GetGemsLeaderboard_Factory(gemsRepositoryProvider);
  }

  public static GetGemsLeaderboard newInstance(GemsRepository gemsRepository) {
    return new GetGemsLeaderboard(gemsRepository);
  }
}
