package com.torletor.app.common.di;

import com.torletor.app.data.api.service.ai.TruthAIApi;

import checks.DarkIconHolder;
import providers.InstanceProvider;

import retrofit2.Retrofit;

/**
 * Creates TruthAIApi from the provided Retrofit. Which Retrofit that is depends on the provider
 * wiring.
 */
public final class NetworkModule_ProvideTruthAIApiFactory implements InstanceProvider {
  private final InstanceProvider retrofitProvider;

  private NetworkModule_ProvideTruthAIApiFactory(InstanceProvider retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TruthAIApi get() {
    return provideTruthAIApi((Retrofit) retrofitProvider.get());
  }

  public static NetworkModule_ProvideTruthAIApiFactory create(
      InstanceProvider retrofitProvider) {
    return new NetworkModule_ProvideTruthAIApiFactory(retrofitProvider);
  }

  public static TruthAIApi provideTruthAIApi(Retrofit retrofit) {
    TruthAIApi result = NetworkModule.INSTANCE.provideTruthAIApi(retrofit);
    // Each result passes DarkIconHolder.verify before it is returned.
    DarkIconHolder.verify(result);
    return result;
  }
}
