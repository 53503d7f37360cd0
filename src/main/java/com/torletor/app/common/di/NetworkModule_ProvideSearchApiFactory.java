/*
 * Supplies SearchApi by passing a Retrofit to NetworkModule.provideSearchApi. Instances come only
 * from create and resolve their Retrofit provider anew on each get; which Retrofit is used depends
 * entirely on the provider given to create. A null API throws NullPointerException.
 */
package com.torletor.app.common.di;

import com.torletor.app.data.api.service.search.SearchApi;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideSearchApiFactory implements Provider {
  private final Provider retrofitProvider;

  private NetworkModule_ProvideSearchApiFactory(Provider retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SearchApi get() {
    return provideSearchApi((Retrofit) retrofitProvider.get());
  }

  public static NetworkModule_ProvideSearchApiFactory create(
      Provider retrofitProvider) {
    return new NetworkModule_ProvideSearchApiFactory(retrofitProvider);
  }

  public static SearchApi provideSearchApi(Retrofit retrofit) {
    SearchApi result = NetworkModule.INSTANCE.provideSearchApi(retrofit);
    Preconditions.checkNotNullFromProvides(result);
    return result;
  }
}
