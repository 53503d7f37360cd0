/*
 * Supplies a Retrofit from NetworkModule.provideRetrofitAuthenticated, combining an OkHttpClient,
 * the ApiResponseCallAdapterFactory, a MoshiConverterFactory and AppBuildInfo. An instance holds
 * one Provider per input; get pulls each value, casts it and passes it to the static
 * provideRetrofitAuthenticated, which callers with ready objects can also call directly. The
 * private constructor leaves create as the only way to obtain an instance, and both paths end in
 * the same null check.
 */
package com.torletor.app.common.di;

import app.network.adapter.ApiResponseCallAdapterFactory;
import buildinfo.AppBuildInfo;
import dagger.internal.Preconditions;
import retrofit2.converter.moshi.MoshiConverterFactory;
import okhttp3.OkHttpClient;
import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofitAuthenticatedFactory implements Provider {
  /**
   * The Provider fields are raw, so each value returned by get() has to be cast to the concrete
   * type the static method expects.
   */
  private final Provider okHttpClientProvider;

  private final Provider apiResponseCallAdapterFactoryProvider;

  private final Provider moshiConverterFactoryProvider;

  private final Provider appBuildInfoProvider;

  private NetworkModule_ProvideRetrofitAuthenticatedFactory(
      Provider okHttpClientProvider,
      Provider apiResponseCallAdapterFactoryProvider,
      Provider moshiConverterFactoryProvider,
      Provider appBuildInfoProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.apiResponseCallAdapterFactoryProvider = apiResponseCallAdapterFactoryProvider;
    this.moshiConverterFactoryProvider = moshiConverterFactoryProvider;
    this.appBuildInfoProvider = appBuildInfoProvider;
  }

  @Override
  public Retrofit get() {
    // Java evaluates arguments left to right, so the providers are queried in field order and an
    // exception in one stops the later ones; every call queries all four again.
    return provideRetrofitAuthenticated((OkHttpClient) okHttpClientProvider.get(), (ApiResponseCallAdapterFactory) apiResponseCallAdapterFactoryProvider.get(), (MoshiConverterFactory) moshiConverterFactoryProvider.get(), (AppBuildInfo) appBuildInfoProvider.get());
  }

  public static NetworkModule_ProvideRetrofitAuthenticatedFactory create(
      Provider okHttpClientProvider,
      Provider apiResponseCallAdapterFactoryProvider,
      Provider moshiConverterFactoryProvider,
      Provider appBuildInfoProvider) {
    return new NetworkModule_ProvideRetrofitAuthenticatedFactory(okHttpClientProvider, apiResponseCallAdapterFactoryProvider, moshiConverterFactoryProvider, appBuildInfoProvider);
  }

  public static Retrofit provideRetrofitAuthenticated(OkHttpClient okHttpClient,
      ApiResponseCallAdapterFactory apiResponseCallAdapterFactory, MoshiConverterFactory moshiConverterFactory,
      AppBuildInfo appBuildInfo) {
    Retrofit result = NetworkModule.INSTANCE.provideRetrofitAuthenticated(okHttpClient, apiResponseCallAdapterFactory, moshiConverterFactory, appBuildInfo);
    Preconditions.checkNotNullFromProvides(result);
    return result;
  }
}
