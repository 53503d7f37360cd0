/*
 * Supplies StatusApi from a Retrofit through NetworkModule.provideStatusApi. The single stored
 * provider is resolved on every get, cast to Retrofit and passed to the static method, which
 * callers holding a Retrofit can use directly.
 */
package com.torletor.app.common.di;

import com.torletor.app.data.api.service.status.StatusApi;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideStatusApiFactory implements Provider {
  private final Provider retrofitProvider;

  private NetworkModule_ProvideStatusApiFactory(Provider retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public StatusApi get() {
    return provideStatusApi((Retrofit) retrofitProvider.get());
  }

  public static NetworkModule_ProvideStatusApiFactory create(
      Provider retrofitProvider) {
    return new NetworkModule_ProvideStatusApiFactory(retrofitProvider);
  }

  public static StatusApi provideStatusApi(Retrofit retrofit) {
    StatusApi result = NetworkModule.INSTANCE.provideStatusApi(retrofit);
    // Rejects a null API with NullPointerException.
    Preconditions.checkNotNullFromProvides(result);
    return result;
  }
}
