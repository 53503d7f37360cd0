package com.torletor.app.common.di;

import com.torletor.app.data.api.service.timelines.TimelinesApi;

import checks.DarkIconHolder;
import providers.InstanceProvider;

import retrofit2.Retrofit;

/**
 * Creates TimelinesApi from the provided Retrofit. The Retrofit is fetched on each get() and not
 * cached here.
 */
public final class NetworkModule_ProvideTimelinesApiFactory implements InstanceProvider {
  private final InstanceProvider retrofitProvider;

  private NetworkModule_ProvideTimelinesApiFactory(InstanceProvider retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TimelinesApi get() {
    return provideTimelinesApi((Retrofit) retrofitProvider.get());
  }

  public static NetworkModule_ProvideTimelinesApiFactory create(
      InstanceProvider retrofitProvider) {
    return new NetworkModule_ProvideTimelinesApiFactory(retrofitProvider);
  }

  public static TimelinesApi provideTimelinesApi(Retrofit retrofit) {
    TimelinesApi result = NetworkModule.INSTANCE.provideTimelinesApi(retrofit);
    // Each result passes DarkIconHolder.verify before it is returned.
    DarkIconHolder.verify(result);
    return result;
  }
}
