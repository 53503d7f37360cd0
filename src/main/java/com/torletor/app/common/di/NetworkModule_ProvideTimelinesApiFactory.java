/*
 * Supplies TimelinesApi by handing a Retrofit to NetworkModule.provideTimelinesApi. The factory
 * keeps only a Retrofit provider, asks it for a value on each get, and returns whatever the static
 * method yields after its null check.
 */
package com.torletor.app.common.di;

import com.torletor.app.data.api.service.timelines.TimelinesApi;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideTimelinesApiFactory implements Provider {
  private final Provider retrofitProvider;

  private NetworkModule_ProvideTimelinesApiFactory(Provider retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TimelinesApi get() {
    return provideTimelinesApi((Retrofit) retrofitProvider.get());
  }

  public static NetworkModule_ProvideTimelinesApiFactory create(
      Provider retrofitProvider) {
    return new NetworkModule_ProvideTimelinesApiFactory(retrofitProvider);
  }

  public static TimelinesApi provideTimelinesApi(Retrofit retrofit) {
    TimelinesApi result = NetworkModule.INSTANCE.provideTimelinesApi(retrofit);
    // A null TimelinesApi raises NullPointerException instead of being injected.
    Preconditions.checkNotNullFromProvides(result);
    return result;
  }
}
