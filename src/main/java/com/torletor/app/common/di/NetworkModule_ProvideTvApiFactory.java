/*
 * Supplies TvApi by passing a Retrofit to NetworkModule.provideTvApi; instances built through
 * create pull the Retrofit from their provider on every get, and a null API is rejected with
 * NullPointerException.
 */
package com.torletor.app.common.di;

import com.torletor.app.data.api.service.tv.TvApi;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideTvApiFactory implements Provider {
  private final Provider retrofitProvider;

  /**
   * Stores the provider without calling it, so building the factory never triggers Retrofit setup.
   */
  private NetworkModule_ProvideTvApiFactory(Provider retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TvApi get() {
    return provideTvApi((Retrofit) retrofitProvider.get());
  }

  public static NetworkModule_ProvideTvApiFactory create(
      Provider retrofitProvider) {
    return new NetworkModule_ProvideTvApiFactory(retrofitProvider);
  }

  public static TvApi provideTvApi(Retrofit retrofit) {
    TvApi result = NetworkModule.INSTANCE.provideTvApi(retrofit);
    Preconditions.checkNotNullFromProvides(result);
    return result;
  }
}
