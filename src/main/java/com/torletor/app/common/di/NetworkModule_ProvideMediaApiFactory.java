/*
 * Supplies MediaApi by resolving Retrofit in get() and passing it through the static
 * provideMediaApi to the module. A null from the module becomes a NullPointerException. Nothing is
 * cached, so repeated get() calls each reach the module.
 */
package com.torletor.app.common.di;

import com.torletor.app.data.api.service.media.MediaApi;
import javax.inject.Provider;
import retrofit2.Retrofit;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideMediaApiFactory implements Provider<MediaApi> {
  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvideMediaApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MediaApi get() {
    return provideMediaApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvideMediaApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideMediaApiFactory(retrofitProvider);
  }

  public static MediaApi provideMediaApi(Retrofit retrofit) {
    MediaApi _result = NetworkModule.INSTANCE.provideMediaApi(retrofit);
    Preconditions.checkNotNullFromProvides(_result);
    return _result;
  }
}
