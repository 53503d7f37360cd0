/*
 * Exposes AdsApi to Dagger. get passes a Retrofit from the stored provider to
 * NetworkModule.INSTANCE.provideAdsApi and returns the non-null result.
 */
package com.torletor.app.common.di;

import com.torletor.app.data.api.service.ads.AdsApi;

import retrofit2.Retrofit;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideAdsApiFactory implements Provider<AdsApi> {
  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvideAdsApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AdsApi get() {
    return provideAdsApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvideAdsApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideAdsApiFactory(retrofitProvider);
  }

  public static AdsApi provideAdsApi(Retrofit retrofit) {
    AdsApi api = NetworkModule.INSTANCE.provideAdsApi(retrofit);
    // A null API object stops here with a NullPointerException instead of failing later at a call
    // site.
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
