package com.torletor.app.common.di;

import com.squareup.moshi.Moshi;

import checks.DarkIconHolder;
import app.http.HttpClient;
import providers.InstanceProvider;
import app.data.ai.SseClient;

/**
 * Builds the SseClient from an HTTP client and a raw Moshi instance. Unlike the Retrofit
 * factories, it takes no ConverterFactory.
 */
public final class NetworkModule_ProvideSSEClientFactory implements InstanceProvider {
  private final InstanceProvider okHttpClientProvider;

  private final InstanceProvider moshiProvider;

  private NetworkModule_ProvideSSEClientFactory(InstanceProvider okHttpClientProvider,
      InstanceProvider moshiProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public SseClient get() {
    // Both providers are resolved on every call, HTTP client first. A wrong type throws
    // ClassCastException.
    return provideSSEClient((HttpClient) okHttpClientProvider.get(), (Moshi) moshiProvider.get());
  }

  public static NetworkModule_ProvideSSEClientFactory create(
      InstanceProvider okHttpClientProvider,
      InstanceProvider moshiProvider) {
    return new NetworkModule_ProvideSSEClientFactory(okHttpClientProvider, moshiProvider);
  }

  public static SseClient provideSSEClient(HttpClient okHttpClient, Moshi moshi) {
    SseClient result = NetworkModule.INSTANCE.provideSSEClient(okHttpClient, moshi);
    // Verified with DarkIconHolder.verify before return.
    DarkIconHolder.verify(result);
    return result;
  }
}
