/*
 * Turns a Retrofit into a RumbleApi through NetworkModule. An instance made by create holds one
 * Retrofit provider and resolves it on each get; the static provideRumbleApi serves callers that
 * already have a Retrofit.
 */
package com.torletor.app.common.di;

import com.torletor.app.data.api.service.rumble.RumbleApi;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRumbleApiFactory implements Provider {
  private final Provider retrofitProvider;

  private NetworkModule_ProvideRumbleApiFactory(Provider retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RumbleApi get() {
    return provideRumbleApi((Retrofit) retrofitProvider.get());
  }

  public static NetworkModule_ProvideRumbleApiFactory create(
      Provider retrofitProvider) {
    return new NetworkModule_ProvideRumbleApiFactory(retrofitProvider);
  }

  public static RumbleApi provideRumbleApi(Retrofit retrofit) {
    RumbleApi result = NetworkModule.INSTANCE.provideRumbleApi(retrofit);
    // A null API object throws NullPointerException here.
    Preconditions.checkNotNullFromProvides(result);
    return result;
  }
}
