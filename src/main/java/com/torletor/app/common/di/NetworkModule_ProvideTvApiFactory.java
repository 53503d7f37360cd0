package com.torletor.app.common.di;

import com.torletor.app.data.api.service.tv.TvApi;

import checks.DarkIconHolder;
import providers.InstanceProvider;

import retrofit2.Retrofit;

/**
 * Creates TvApi from the provided Retrofit. The Retrofit is fetched again on every get().
 */
public final class NetworkModule_ProvideTvApiFactory implements InstanceProvider {
  private final InstanceProvider retrofitProvider;

  private NetworkModule_ProvideTvApiFactory(InstanceProvider retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TvApi get() {
    return provideTvApi((Retrofit) retrofitProvider.get());
  }

  public static NetworkModule_ProvideTvApiFactory create(
      InstanceProvider retrofitProvider) {
    return new NetworkModule_ProvideTvApiFactory(retrofitProvider);
  }

  public static TvApi provideTvApi(Retrofit retrofit) {
    TvApi result = NetworkModule.INSTANCE.provideTvApi(retrofit);
    // Each result passes DarkIconHolder.verify before it is returned.
    DarkIconHolder.verify(result);
    return result;
  }
}
