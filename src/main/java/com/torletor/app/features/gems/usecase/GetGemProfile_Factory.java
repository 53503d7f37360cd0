package com.torletor.app.features.gems.usecase;

import app.gems.usecase.GetGemProfile;

import gems.GemsRepository;

import oe.d_2;

public final class GetGemProfile_Factory implements d_2 {
  private final d_2 gemsRepositoryProvider;

  private GetGemProfile_Factory(d_2 gemsRepositoryProvider) {
    this.gemsRepositoryProvider = gemsRepositoryProvider;
  }

  @Override
  public GetGemProfile get() {
    // Creates a new GetGemProfile on each call. If the held d_2 yields anything but a
    // GemsRepository, the cast throws.
    return newInstance((GemsRepository) gemsRepositoryProvider.get());
  }

  public static GetGemProfile_Factory create(d_2 gemsRepositoryProvider) {
    return new GetGemProfile_Factory(gemsRepositoryProvider);
  }

  public static GetGemProfile newInstance(GemsRepository gemsRepository) {
    return new GetGemProfile(gemsRepository);
  }
}
