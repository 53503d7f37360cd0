package com.torletor.app.features.gems.usecase;

import app.gems.usecase.GetGemProfile;

import gems.GemsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetGemProfile_Factory implements Factory {
  private final Provider gemsRepositoryProvider;

  private GetGemProfile_Factory(Provider gemsRepositoryProvider) {
    this.gemsRepositoryProvider = gemsRepositoryProvider;
  }

  @Override
  public GetGemProfile get() {
    // Creates a new GetGemProfile on each call. If the held Provider yields anything but a
    // GemsRepository, the cast throws.
    return newInstance((GemsRepository) gemsRepositoryProvider.get());
  }

  public static GetGemProfile_Factory create(Provider gemsRepositoryProvider) {
    return new GetGemProfile_Factory(gemsRepositoryProvider);
  }

  public static GetGemProfile newInstance(GemsRepository gemsRepository) {
    return new GetGemProfile(gemsRepository);
  }
}
