package com.torletor.app.features.gems.usecase;

import app.gems.usecase.SetLeaderboardSort;

import gems.GemsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateGemsSort_Factory implements Factory {
  private final Provider gemsRepositoryProvider;

  private UpdateGemsSort_Factory(Provider gemsRepositoryProvider) {
    this.gemsRepositoryProvider = gemsRepositoryProvider;
  }

  @Override
  public SetLeaderboardSort get() {
    // Returns a new SetLeaderboardSort per call, built around the GemsRepository the held Provider
    // yields. Any other type fails the cast.
    return newInstance((GemsRepository) gemsRepositoryProvider.get());
  }

  public static UpdateGemsSort_Factory create(Provider gemsRepositoryProvider) {
    return new UpdateGemsSort_Factory(gemsRepositoryProvider);
  }

  public static SetLeaderboardSort newInstance(GemsRepository gemsRepository) {
    return new SetLeaderboardSort(gemsRepository);
  }
}
