package com.torletor.app.common.di;

import app.network.adapter.ApiResponseCallAdapterFactory;
import checks.DarkIconHolder;
import converter.ConverterFactory;
import app.http.HttpClient;
import providers.InstanceProvider;

import retrofit2.Retrofit;

/**
 * Unlike the other Retrofit factories, this one takes no AppBuildInfo, only three inputs.
 */
public final class NetworkModule_ProvideRetrofitRumbleFactory implements InstanceProvider {
  private final InstanceProvider okHttpClientProvider;

  private final InstanceProvider apiResponseCallAdapterFactoryProvider;

  private final InstanceProvider moshiConverterFactoryProvider;

  private NetworkModule_ProvideRetrofitRumbleFactory(InstanceProvider okHttpClientProvider,
      InstanceProvider apiResponseCallAdapterFactoryProvider,
      InstanceProvider moshiConverterFactoryProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.apiResponseCallAdapterFactoryProvider = apiResponseCallAdapterFactoryProvider;
    this.moshiConverterFactoryProvider = moshiConverterFactoryProvider;
  }

  @Override
  public Retrofit get() {
    // Each call re-queries the three providers in argument order. A provider returning another
    // type throws ClassCastException here.
    return provideRetrofitRumble((HttpClient) okHttpClientProvider.get(), (ApiResponseCallAdapterFactory) apiResponseCallAdapterFactoryProvider.get(), (ConverterFactory) moshiConverterFactoryProvider.get());
  }

  public static NetworkModule_ProvideRetrofitRumbleFactory create(
      InstanceProvider okHttpClientProvider,
      InstanceProvider apiResponseCallAdapterFactoryProvider,
      InstanceProvider moshiConverterFactoryProvider) {
    // Stores providers only, so nothing is resolved until get().
    return new NetworkModule_ProvideRetrofitRumbleFactory(okHttpClientProvider, apiResponseCallAdapterFactoryProvider, moshiConverterFactoryProvider);
  }

  public static Retrofit provideRetrofitRumble(HttpClient okHttpClient,
      ApiResponseCallAdapterFactory apiResponseCallAdapterFactory,
      ConverterFactory moshiConverterFactory) {
    Retrofit result = NetworkModule.INSTANCE.provideRetrofitRumble(okHttpClient, apiResponseCallAdapterFactory, moshiConverterFactory);
    // Runs DarkIconHolder.verify on the result before returning it.
    DarkIconHolder.verify(result);
    return result;
  }
}
