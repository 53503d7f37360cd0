/*
 * Exposes ActiveSessionsApi to Dagger by passing a Retrofit from the stored provider to
 * NetworkModule.INSTANCE.provideActiveSessionsApi. Construction stays in the module; this class
 * only fetches the argument, delegates, and rejects a null result.
 */
package com.torletor.app.common.di;

import com.torletor.app.data.api.service.activesessions.ActiveSessionsApi;

import retrofit2.Retrofit;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideActiveSessionsApiFactory implements Provider<ActiveSessionsApi> {
  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvideActiveSessionsApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ActiveSessionsApi get() {
    return provideActiveSessionsApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvideActiveSessionsApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideActiveSessionsApiFactory(retrofitProvider);
  }

  public static ActiveSessionsApi provideActiveSessionsApi(Retrofit retrofit) {
    ActiveSessionsApi api = NetworkModule.INSTANCE.provideActiveSessionsApi(retrofit);
    // A null from the module fails here with a NullPointerException instead of reaching an
    // injected field.
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
