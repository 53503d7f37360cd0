package com.torletor.app.features.gems.usecase;

import app.gems.usecase.GetGemsSummary;

import gems.GemsRepository;

import oe.d_2;

public final class GetCurrentGemsSort_Factory implements d_2 {
  private final d_2 gemsRepositoryProvider;

  private GetCurrentGemsSort_Factory(d_2 gemsRepositoryProvider) {
    this.gemsRepositoryProvider = gemsRepositoryProvider;
  }

  @Override
  public GetGemsSummary get() {
    // Returns a GetGemsSummary built on the GemsRepository from the held d_2. A new one is created
    // on every call.
    return newInstance((GemsRepository) gemsRepositoryProvider.get());
  }

  public static GetCurrentGemsSort_Factory create(d_2 gemsRepositoryProvider) {
    return new GetCurrentGemsSort_Factory(gemsRepositoryProvider);
  }

  public static GetGemsSummary newInstance(GemsRepository gemsRepository) {
    return new GetGemsSummary(gemsRepository);
  }
}
