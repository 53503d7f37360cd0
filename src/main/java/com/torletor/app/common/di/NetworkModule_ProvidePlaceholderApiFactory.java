/*
 * Supplies PlaceholderApi: get() resolves Retrofit and passes it through the static
 * providePlaceholderApi to the module, and a null result is turned into a NullPointerException.
 * The factory stores only the Retrofit provider, so each get() asks the module again.
 */
package com.torletor.app.common.di;

import com.torletor.app.data.api.service.placeholder.PlaceholderApi;
import javax.inject.Provider;
import retrofit2.Retrofit;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvidePlaceholderApiFactory implements Provider<PlaceholderApi> {
  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvidePlaceholderApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PlaceholderApi get() {
    return providePlaceholderApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvidePlaceholderApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidePlaceholderApiFactory(retrofitProvider);
  }

  public static PlaceholderApi providePlaceholderApi(Retrofit retrofit) {
    PlaceholderApi _result = NetworkModule.INSTANCE.providePlaceholderApi(retrofit);
    Preconditions.checkNotNullFromProvides(_result);
    return _result;
  }
}
