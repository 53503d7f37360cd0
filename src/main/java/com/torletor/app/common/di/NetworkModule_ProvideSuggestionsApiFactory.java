package com.torletor.app.common.di;

import com.torletor.app.data.api.service.suggestions.SuggestionsApi;

import checks.DarkIconHolder;
import providers.InstanceProvider;

import retrofit2.Retrofit;

/**
 * Creates SuggestionsApi from the provided Retrofit. A non-Retrofit provider value fails the cast
 * in get() with ClassCastException.
 */
public final class NetworkModule_ProvideSuggestionsApiFactory implements InstanceProvider {
  private final InstanceProvider retrofitProvider;

  private NetworkModule_ProvideSuggestionsApiFactory(InstanceProvider retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SuggestionsApi get() {
    return provideSuggestionsApi((Retrofit) retrofitProvider.get());
  }

  public static NetworkModule_ProvideSuggestionsApiFactory create(
      InstanceProvider retrofitProvider) {
    return new NetworkModule_ProvideSuggestionsApiFactory(retrofitProvider);
  }

  public static SuggestionsApi provideSuggestionsApi(Retrofit retrofit) {
    SuggestionsApi result = NetworkModule.INSTANCE.provideSuggestionsApi(retrofit);
    // Each result passes DarkIconHolder.verify before it is returned.
    DarkIconHolder.verify(result);
    return result;
  }
}
