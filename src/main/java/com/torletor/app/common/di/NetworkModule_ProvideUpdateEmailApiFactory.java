/*
 * Supplies UpdateEmailApi from a Retrofit through NetworkModule.provideUpdateEmailApi. The factory
 * wraps one Retrofit provider set by create, resolves and casts it on each get, then runs the
 * module call and its null check.
 */
package com.torletor.app.common.di;

import com.torletor.app.data.api.service.usersettings.email.UpdateEmailApi;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideUpdateEmailApiFactory implements Provider {
  private final Provider retrofitProvider;

  private NetworkModule_ProvideUpdateEmailApiFactory(Provider retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UpdateEmailApi get() {
    // A provider value of any type other than Retrofit fails here with ClassCastException before
    // NetworkModule is reached.
    return provideUpdateEmailApi((Retrofit) retrofitProvider.get());
  }

  public static NetworkModule_ProvideUpdateEmailApiFactory create(
      Provider retrofitProvider) {
    return new NetworkModule_ProvideUpdateEmailApiFactory(retrofitProvider);
  }

  public static UpdateEmailApi provideUpdateEmailApi(Retrofit retrofit) {
    UpdateEmailApi result = NetworkModule.INSTANCE.provideUpdateEmailApi(retrofit);
    Preconditions.checkNotNullFromProvides(result);
    return result;
  }
}
