/*
 * Supplies LoginApi from the module's provideMastodonApi. get() resolves Retrofit and forwards it,
 * and the static helper throws NullPointerException on a null result. The factory keeps only the
 * Retrofit provider, so each get() asks the module again.
 */
package com.torletor.app.common.di;

import com.torletor.app.data.api.service.login.LoginApi;
import javax.inject.Provider;
import retrofit2.Retrofit;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideMastodonApiFactory implements Provider<LoginApi> {
  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvideMastodonApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LoginApi get() {
    return provideMastodonApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvideMastodonApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideMastodonApiFactory(retrofitProvider);
  }

  public static LoginApi provideMastodonApi(Retrofit retrofit) {
    LoginApi _result = NetworkModule.INSTANCE.provideMastodonApi(retrofit);
    Preconditions.checkNotNullFromProvides(_result);
    return _result;
  }
}
