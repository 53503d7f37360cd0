package com.torletor.app.data.repository.gems;

import gems.GemsRepository;

import app.data.gems.GemsApiService;

import oe.d_2;

public final class GemsRepository_Factory implements d_2 {
  private final d_2 gemsApiServiceProvider;

  private GemsRepository_Factory(d_2 gemsApiServiceProvider) {
    this.gemsApiServiceProvider = gemsApiServiceProvider;
  }

  @Override
  public GemsRepository get() {
    return newInstance((GemsApiService) gemsApiServiceProvider.get());
  }

  public static GemsRepository_Factory create(d_2 gemsApiServiceProvider) {
    return new GemsRepository_Factory(gemsApiServiceProvider);
  }

  public static GemsRepository newInstance(GemsApiService gemsApiService) {
    return new GemsRepository(gemsApiService);
  }
}
