package com.torletor.app.common.di;

import app.network.adapter.ApiResponseCallAdapterFactory;
import build.AppBuildInfo;
import checks.DarkIconHolder;
import converter.ConverterFactory;
import app.http.HttpClient;
import providers.InstanceProvider;

import retrofit2.Retrofit;

/**
 * Supplies the authenticated Retrofit by fetching all four inputs from providers on each get().
 * Nothing is kept between calls in this class.
 */
public final class NetworkModule_ProvideRetrofitAuthenticatedFactory implements InstanceProvider {
  private final InstanceProvider okHttpClientProvider;

  private final InstanceProvider apiResponseCallAdapterFactoryProvider;

  private final InstanceProvider moshiConverterFactoryProvider;

  private final InstanceProvider appBuildInfoProvider;

  private NetworkModule_ProvideRetrofitAuthenticatedFactory(
      InstanceProvider okHttpClientProvider,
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
    // Providers are called left to right in argument order. A provider yielding the wrong type
    // fails here with ClassCastException, not at create().
    return provideRetrofitAuthenticated((HttpClient) okHttpClientProvider.get(), (ApiResponseCallAdapterFactory) apiResponseCallAdapterFactoryProvider.get(), (ConverterFactory) moshiConverterFactoryProvider.get(), (AppBuildInfo) appBuildInfoProvider.get());
  }

  /**
   * Only stores the providers. None of them is called until get().
   */
  public static NetworkModule_ProvideRetrofitAuthenticatedFactory create(
      InstanceProvider okHttpClientProvider,
      InstanceProvider apiResponseCallAdapterFactoryProvider,
      InstanceProvider moshiConverterFactoryProvider,
      InstanceProvider appBuildInfoProvider) {
    return new NetworkModule_ProvideRetrofitAuthenticatedFactory(okHttpClientProvider, apiResponseCallAdapterFactoryProvider, moshiConverterFactoryProvider, appBuildInfoProvider);
  }

  public static Retrofit provideRetrofitAuthenticated(HttpClient okHttpClient,
      ApiResponseCallAdapterFactory apiResponseCallAdapterFactory, ConverterFactory moshiConverterFactory,
      AppBuildInfo appBuildInfo) {
    Retrofit result = NetworkModule.INSTANCE.provideRetrofitAuthenticated(okHttpClient, apiResponseCallAdapterFactory, moshiConverterFactory, appBuildInfo);
    // Each result goes through DarkIconHolder.verify before it is returned. If that call throws,
    // the instance is never handed out.
    DarkIconHolder.verify(result);
    return result;
  }
}
