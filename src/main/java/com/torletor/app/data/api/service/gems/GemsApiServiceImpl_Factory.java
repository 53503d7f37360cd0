/*
 * Supplies GemsApiServiceImpl objects: create wraps a GemsApi provider, and every get call pulls a
 * GemsApi from it and passes it to newInstance, which builds a fresh service.
 */
package com.torletor.app.data.api.service.gems;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.data.gems.GemsApiServiceImpl;

public final class GemsApiServiceImpl_Factory implements Factory<GemsApiServiceImpl> {
  private final Provider<GemsApi> gemsApiProvider;

  private GemsApiServiceImpl_Factory(Provider<GemsApi> gemsApiProvider) {
    this.gemsApiProvider = gemsApiProvider;
  }

  @Override
  public GemsApiServiceImpl get() {
    return newInstance(gemsApiProvider.get());
  }

  public static GemsApiServiceImpl_Factory create(Provider<GemsApi> gemsApiProvider) {
    return new GemsApiServiceImpl_Factory(gemsApiProvider);
  }

  /**
   * Same construction path as get, for callers that already hold a GemsApi and need no provider.
   */
  public static GemsApiServiceImpl newInstance(GemsApi gemsApi) {
    return new GemsApiServiceImpl(gemsApi);
  }
}
