/*
 * Exposes FeedsApi to Dagger. get fetches a Retrofit, and provideFeedsApi delegates to
 * NetworkModule.INSTANCE, then verifies that the returned service is not null.
 */
package com.torletor.app.common.di;

import com.torletor.app.data.api.service.feeds.FeedsApi;

import retrofit2.Retrofit;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideFeedsApiFactory implements Provider<FeedsApi> {
  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvideFeedsApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FeedsApi get() {
    return provideFeedsApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvideFeedsApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideFeedsApiFactory(retrofitProvider);
  }

  public static FeedsApi provideFeedsApi(Retrofit retrofit) {
    FeedsApi api = NetworkModule.INSTANCE.provideFeedsApi(retrofit);
    // A null FeedsApi from the module raises a NullPointerException here.
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
