/*
 * Supplies SuggestionsApi built by NetworkModule from a Retrofit. The private constructor forces
 * use of create, which stores the Retrofit provider; get resolves it lazily, so no Retrofit is
 * requested until get is called.
 */
package com.torletor.app.common.di;

import com.torletor.app.data.api.service.suggestions.SuggestionsApi;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideSuggestionsApiFactory implements Provider {
  private final Provider retrofitProvider;

  private NetworkModule_ProvideSuggestionsApiFactory(Provider retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SuggestionsApi get() {
    // The raw provider result is cast to Retrofit; any other type throws ClassCastException.
    return provideSuggestionsApi((Retrofit) retrofitProvider.get());
  }

  public static NetworkModule_ProvideSuggestionsApiFactory create(
      Provider retrofitProvider) {
    return new NetworkModule_ProvideSuggestionsApiFactory(retrofitProvider);
  }

  public static SuggestionsApi provideSuggestionsApi(Retrofit retrofit) {
    SuggestionsApi result = NetworkModule.INSTANCE.provideSuggestionsApi(retrofit);
    Preconditions.checkNotNullFromProvides(result);
    return result;
  }
}
