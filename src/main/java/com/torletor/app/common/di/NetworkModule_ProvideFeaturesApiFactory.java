/*
 * Exposes FeaturesApi to Dagger. get passes a Retrofit from the stored provider to
 * NetworkModule.INSTANCE.provideFeaturesApi, and the result is returned only if it is non-null.
 */
package com.torletor.app.common.di;

import com.torletor.app.data.api.service.features.FeaturesApi;

import retrofit2.Retrofit;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideFeaturesApiFactory implements Provider<FeaturesApi> {
  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvideFeaturesApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FeaturesApi get() {
    return provideFeaturesApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvideFeaturesApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideFeaturesApiFactory(retrofitProvider);
  }

  public static FeaturesApi provideFeaturesApi(Retrofit retrofit) {
    FeaturesApi api = NetworkModule.INSTANCE.provideFeaturesApi(retrofit);
    // checkNotNullFromProvides throws a NullPointerException when the module returns null.
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
