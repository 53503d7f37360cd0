package com.torletor.app.features.gems.usecase;

import app.gems.usecase.SetLeaderboardSort;

import gems.GemsRepository;

import oe.d_2;

public final class UpdateGemsSort_Factory implements d_2 {
  private final d_2 gemsRepositoryProvider;

  private UpdateGemsSort_Factory(d_2 gemsRepositoryProvider) {
    this.gemsRepositoryProvider = gemsRepositoryProvider;
  }

  @Override
  public SetLeaderboardSort get() {
    // Returns a new SetLeaderboardSort per call, built around the GemsRepository the held d_2
    // yields. Any other type fails the cast.
    return newInstance((GemsRepository) gemsRepositoryProvider.get());
  }

  public static UpdateGemsSort_Factory create(d_2 gemsRepositoryProvider) {
    return new UpdateGemsSort_Factory(gemsRepositoryProvider);
  }

  public static SetLeaderboardSort newInstance(GemsRepository gemsRepository) {
    return new SetLeaderboardSort(gemsRepository);
  }
}
