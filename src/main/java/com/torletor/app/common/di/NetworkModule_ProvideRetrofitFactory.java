/*
 * Supplies a Retrofit from NetworkModule.provideRetrofit using the same four inputs as the
 * authenticated variant: OkHttpClient, ApiResponseCallAdapterFactory, MoshiConverterFactory and
 * AppBuildInfo. How the two Retrofit objects differ is decided inside NetworkModule, not here.
 * Through create, an instance keeps one Provider per input and resolves them only when get is
 * called.
 */
package com.torletor.app.common.di;

import app.network.adapter.ApiResponseCallAdapterFactory;
import buildinfo.AppBuildInfo;
import dagger.internal.Preconditions;
import retrofit2.converter.moshi.MoshiConverterFactory;
import okhttp3.OkHttpClient;
import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofitFactory implements Provider {
  private final Provider okHttpClientProvider;

  private final Provider apiResponseCallAdapterFactoryProvider;

  private final Provider moshiConverterFactoryProvider;

  private final Provider appBuildInfoProvider;

  /**
   * Private, so instances come only from create; the providers are stored, not called, so no
   * dependency is resolved until get.
   */
  private NetworkModule_ProvideRetrofitFactory(Provider okHttpClientProvider,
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
    // Resolves all four providers on every call, left to right, casting each raw result; a cast
    // throws ClassCastException if a provider yields another type.
    return provideRetrofit((OkHttpClient) okHttpClientProvider.get(), (ApiResponseCallAdapterFactory) apiResponseCallAdapterFactoryProvider.get(), (MoshiConverterFactory) moshiConverterFactoryProvider.get(), (AppBuildInfo) appBuildInfoProvider.get());
  }

  public static NetworkModule_ProvideRetrofitFactory create(
      Provider okHttpClientProvider,
      Provider apiResponseCallAdapterFactoryProvider,
      Provider moshiConverterFactoryProvider,
      Provider appBuildInfoProvider) {
    return new NetworkModule_ProvideRetrofitFactory(okHttpClientProvider, apiResponseCallAdapterFactoryProvider, moshiConverterFactoryProvider, appBuildInfoProvider);
  }

  public static Retrofit provideRetrofit(OkHttpClient okHttpClient,
      ApiResponseCallAdapterFactory apiResponseCallAdapterFactory, MoshiConverterFactory moshiConverterFactory,
      AppBuildInfo appBuildInfo) {
    Retrofit result = NetworkModule.INSTANCE.provideRetrofit(okHttpClient, apiResponseCallAdapterFactory, moshiConverterFactory, appBuildInfo);
    // NetworkModule must not return null here; Preconditions throws NullPointerException
    // otherwise.
    Preconditions.checkNotNullFromProvides(result);
    return result;
  }
}
