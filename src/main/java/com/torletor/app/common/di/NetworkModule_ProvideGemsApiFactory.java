/*
 * Exposes GemsApi to Dagger. get passes a Retrofit from the stored provider to
 * NetworkModule.INSTANCE.provideGemsApi and returns the checked result.
 */
package com.torletor.app.common.di;

import com.torletor.app.data.api.service.gems.GemsApi;

import retrofit2.Retrofit;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideGemsApiFactory implements Provider<GemsApi> {
  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvideGemsApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GemsApi get() {
    return provideGemsApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvideGemsApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideGemsApiFactory(retrofitProvider);
  }

  public static GemsApi provideGemsApi(Retrofit retrofit) {
    GemsApi api = NetworkModule.INSTANCE.provideGemsApi(retrofit);
    // Fails with a NullPointerException on a null result, so injected code never sees a null
    // GemsApi.
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
