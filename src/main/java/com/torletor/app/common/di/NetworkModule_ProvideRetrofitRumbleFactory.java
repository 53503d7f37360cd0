/*
 * Supplies a third Retrofit, from NetworkModule.provideRetrofitRumble, which unlike the other two
 * Retrofit factories takes no AppBuildInfo: only an OkHttpClient, the
 * ApiResponseCallAdapterFactory and a MoshiConverterFactory. Instances wrap the three providers
 * passed to create, and get resolves them and delegates to the static method.
 */
package com.torletor.app.common.di;

import app.network.adapter.ApiResponseCallAdapterFactory;
import dagger.internal.Preconditions;
import retrofit2.converter.moshi.MoshiConverterFactory;
import okhttp3.OkHttpClient;
import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofitRumbleFactory implements Provider {
  private final Provider okHttpClientProvider;

  private final Provider apiResponseCallAdapterFactoryProvider;

  private final Provider moshiConverterFactoryProvider;

  private NetworkModule_ProvideRetrofitRumbleFactory(Provider okHttpClientProvider,
      Provider apiResponseCallAdapterFactoryProvider,
      Provider moshiConverterFactoryProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.apiResponseCallAdapterFactoryProvider = apiResponseCallAdapterFactoryProvider;
    this.moshiConverterFactoryProvider = moshiConverterFactoryProvider;
  }

  @Override
  public Retrofit get() {
    // Each call pulls values from all three providers again, in argument order; whether those
    // values are shared instances depends on the providers themselves.
    return provideRetrofitRumble((OkHttpClient) okHttpClientProvider.get(), (ApiResponseCallAdapterFactory) apiResponseCallAdapterFactoryProvider.get(), (MoshiConverterFactory) moshiConverterFactoryProvider.get());
  }

  public static NetworkModule_ProvideRetrofitRumbleFactory create(
      Provider okHttpClientProvider,
      Provider apiResponseCallAdapterFactoryProvider,
      Provider moshiConverterFactoryProvider) {
    return new NetworkModule_ProvideRetrofitRumbleFactory(okHttpClientProvider, apiResponseCallAdapterFactoryProvider, moshiConverterFactoryProvider);
  }

  public static Retrofit provideRetrofitRumble(OkHttpClient okHttpClient,
      ApiResponseCallAdapterFactory apiResponseCallAdapterFactory,
      MoshiConverterFactory moshiConverterFactory) {
    Retrofit result = NetworkModule.INSTANCE.provideRetrofitRumble(okHttpClient, apiResponseCallAdapterFactory, moshiConverterFactory);
    // A null from the module becomes a NullPointerException, so get never returns null.
    Preconditions.checkNotNullFromProvides(result);
    return result;
  }
}
