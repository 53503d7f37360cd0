/*
 * Builds the SseClient from an OkHttpClient and a Moshi instance through
 * NetworkModule.provideSSEClient, taking no Retrofit. create stores the two providers; get
 * resolves the client first and Moshi second, then delegates to the static method, which throws
 * NullPointerException on a null result.
 */
package com.torletor.app.common.di;

import com.squareup.moshi.Moshi;

import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;
import javax.inject.Provider;
import app.data.ai.SseClient;

public final class NetworkModule_ProvideSSEClientFactory implements Provider {
  private final Provider okHttpClientProvider;

  private final Provider moshiProvider;

  private NetworkModule_ProvideSSEClientFactory(Provider okHttpClientProvider,
      Provider moshiProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public SseClient get() {
    // Both providers are queried again on every call; if the client provider throws, Moshi is
    // never requested.
    return provideSSEClient((OkHttpClient) okHttpClientProvider.get(), (Moshi) moshiProvider.get());
  }

  public static NetworkModule_ProvideSSEClientFactory create(
      Provider okHttpClientProvider,
      Provider moshiProvider) {
    return new NetworkModule_ProvideSSEClientFactory(okHttpClientProvider, moshiProvider);
  }

  public static SseClient provideSSEClient(OkHttpClient okHttpClient, Moshi moshi) {
    SseClient result = NetworkModule.INSTANCE.provideSSEClient(okHttpClient, moshi);
    Preconditions.checkNotNullFromProvides(result);
    return result;
  }
}
