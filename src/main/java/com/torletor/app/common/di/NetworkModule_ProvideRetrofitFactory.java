package com.torletor.app.common.di;

import app.network.adapter.ApiResponseCallAdapterFactory;
import build.AppBuildInfo;
import checks.DarkIconHolder;
import converter.ConverterFactory;
import app.http.HttpClient;
import providers.InstanceProvider;

import retrofit2.Retrofit;

/**
 * Takes the same four inputs as the authenticated variant. The two differ only in which
 * NetworkModule method builds the result.
 */
public final class NetworkModule_ProvideRetrofitFactory implements InstanceProvider {
  private final InstanceProvider okHttpClientProvider;

  private final InstanceProvider apiResponseCallAdapterFactoryProvider;

  private final InstanceProvider moshiConverterFactoryProvider;

  private final InstanceProvider appBuildInfoProvider;

  private NetworkModule_ProvideRetrofitFactory(InstanceProvider okHttpClientProvider,
      InstanceProvider apiResponseCallAdapterFactoryProvider,
      InstanceProvider moshiConverterFactoryProvider,
      InstanceProvider appBuildInfoProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.apiResponseCallAdapterFactoryProvider = apiResponseCallAdapterFactoryProvider;
    this.moshiConverterFactoryProvider = moshiConverterFactoryProvider;
    this.appBuildInfoProvider = appBuildInfoProvider;
  }

  @Override
  public Retrofit get() {
    // All four providers are resolved again on every call, in argument order. A mistyped provider
    // throws ClassCastException here.
    return provideRetrofit((HttpClient) okHttpClientProvider.get(), (ApiResponseCallAdapterFactory) apiResponseCallAdapterFactoryProvider.get(), (ConverterFactory) moshiConverterFactoryProvider.get(), (AppBuildInfo) appBuildInfoProvider.get());
  }

  public static NetworkModule_ProvideRetrofitFactory create(
      InstanceProvider okHttpClientProvider,
      InstanceProvider apiResponseCallAdapterFactoryProvider,
      InstanceProvider moshiConverterFactoryProvider,
      InstanceProvider appBuildInfoProvider) {
    // Construction is cheap and has no side effects, because providers are only stored.
    return new NetworkModule_ProvideRetrofitFactory(okHttpClientProvider, apiResponseCallAdapterFactoryProvider, moshiConverterFactoryProvider, appBuildInfoProvider);
  }

  public static Retrofit provideRetrofit(HttpClient okHttpClient,
      ApiResponseCallAdapterFactory apiResponseCallAdapterFactory, ConverterFactory moshiConverterFactory,
      AppBuildInfo appBuildInfo) {
    Retrofit result = NetworkModule.INSTANCE.provideRetrofit(okHttpClient, apiResponseCallAdapterFactory, moshiConverterFactory, appBuildInfo);
    // The result is always passed to DarkIconHolder.verify before callers receive it.
    DarkIconHolder.verify(result);
    return result;
  }
}
