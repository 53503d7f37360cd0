/*
 * Supplies RecommendationsApi by resolving Retrofit in get() and handing it to the module via the
 * static provideRecommendationsApi. That helper throws NullPointerException if the module returns
 * null. No result is kept, so each get() asks the module afresh.
 */
package com.torletor.app.common.di;

import com.torletor.app.data.api.service.recommendations.RecommendationsApi;
import javax.inject.Provider;
import retrofit2.Retrofit;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideRecommendationsApiFactory implements Provider<RecommendationsApi> {
  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvideRecommendationsApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RecommendationsApi get() {
    return provideRecommendationsApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvideRecommendationsApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideRecommendationsApiFactory(retrofitProvider);
  }

  public static RecommendationsApi provideRecommendationsApi(Retrofit retrofit) {
    RecommendationsApi _result = NetworkModule.INSTANCE.provideRecommendationsApi(retrofit);
    Preconditions.checkNotNullFromProvides(_result);
    return _result;
  }
}
