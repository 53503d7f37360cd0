/*
 * Supplies GemsRepository instances, each wrapping the GemsApiService taken from the stored
 * provider; create() is the only way to get the factory, since the constructor is private.
 */
package com.torletor.app.data.repository.gems;

import gems.GemsRepository;

import app.data.gems.GemsApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GemsRepository_Factory implements Factory {
  private final Provider gemsApiServiceProvider;

  private GemsRepository_Factory(Provider gemsApiServiceProvider) {
    this.gemsApiServiceProvider = gemsApiServiceProvider;
  }

  @Override
  public GemsRepository get() {
    // Nothing is cached here, so every call yields a new GemsRepository.
    return newInstance((GemsApiService) gemsApiServiceProvider.get());
  }

  public static GemsRepository_Factory create(Provider gemsApiServiceProvider) {
    return new GemsRepository_Factory(gemsApiServiceProvider);
  }

  public static GemsRepository newInstance(GemsApiService gemsApiService) {
    return new GemsRepository(gemsApiService);
  }
}
