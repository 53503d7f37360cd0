/*
 * Exposes CdnApiService to Dagger. get takes a Retrofit from the stored provider, and
 * provideCDNAApiService forwards it to the NetworkModule.INSTANCE method of the same name,
 * null-checking what comes back.
 */
package com.torletor.app.common.di;

import retrofit2.Retrofit;

import cdn.CdnApiService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideCDNAApiServiceFactory implements Provider<CdnApiService> {
  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvideCDNAApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CdnApiService get() {
    return provideCDNAApiService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideCDNAApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideCDNAApiServiceFactory(retrofitProvider);
  }

  public static CdnApiService provideCDNAApiService(Retrofit retrofit) {
    CdnApiService service = NetworkModule.INSTANCE.provideCDNAApiService(retrofit);
    // A null service from the module triggers a NullPointerException here, at provision time.
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
