/*
 * Supplies TruthAIApi from a Retrofit via NetworkModule. get resolves the stored Retrofit provider
 * each time and delegates to provideTruthAIApi, so repeated calls can yield distinct objects
 * unless the provider or the module reuses one.
 */
package com.torletor.app.common.di;

import com.torletor.app.data.api.service.ai.TruthAIApi;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideTruthAIApiFactory implements Provider {
  private final Provider retrofitProvider;

  private NetworkModule_ProvideTruthAIApiFactory(Provider retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TruthAIApi get() {
    return provideTruthAIApi((Retrofit) retrofitProvider.get());
  }

  public static NetworkModule_ProvideTruthAIApiFactory create(
      Provider retrofitProvider) {
    return new NetworkModule_ProvideTruthAIApiFactory(retrofitProvider);
  }

  public static TruthAIApi provideTruthAIApi(Retrofit retrofit) {
    TruthAIApi result = NetworkModule.INSTANCE.provideTruthAIApi(retrofit);
    // Preconditions throws NullPointerException if NetworkModule returns null.
    Preconditions.checkNotNullFromProvides(result);
    return result;
  }
}
