package com.torletor.app.features.gems.usecase;

import app.gems.usecase.GetGemsSummary;

import gems.GemsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCurrentGemsSort_Factory implements Factory {
  private final Provider gemsRepositoryProvider;

  private GetCurrentGemsSort_Factory(Provider gemsRepositoryProvider) {
    this.gemsRepositoryProvider = gemsRepositoryProvider;
  }

  @Override
  public GetGemsSummary get() {
    // Returns a GetGemsSummary built on the GemsRepository from the held Provider. A new one is created
    // on every call.
    return newInstance((GemsRepository) gemsRepositoryProvider.get());
  }

  public static GetCurrentGemsSort_Factory create(Provider gemsRepositoryProvider) {
    return new GetCurrentGemsSort_Factory(gemsRepositoryProvider);
  }

  public static GetGemsSummary newInstance(GemsRepository gemsRepository) {
    return new GetGemsSummary(gemsRepository);
  }
}
