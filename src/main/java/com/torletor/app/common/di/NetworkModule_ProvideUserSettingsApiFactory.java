/*
 * Supplies UserSettingsApi by giving a Retrofit to NetworkModule.provideUserSettingsApi. create
 * wraps a Retrofit provider; get resolves it on every call and forwards to the static method,
 * which callers holding a Retrofit may call directly.
 */
package com.torletor.app.common.di;

import com.torletor.app.data.api.service.usersettings.UserSettingsApi;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideUserSettingsApiFactory implements Provider {
  private final Provider retrofitProvider;

  private NetworkModule_ProvideUserSettingsApiFactory(Provider retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserSettingsApi get() {
    return provideUserSettingsApi((Retrofit) retrofitProvider.get());
  }

  public static NetworkModule_ProvideUserSettingsApiFactory create(
      Provider retrofitProvider) {
    return new NetworkModule_ProvideUserSettingsApiFactory(retrofitProvider);
  }

  public static UserSettingsApi provideUserSettingsApi(Retrofit retrofit) {
    UserSettingsApi result = NetworkModule.INSTANCE.provideUserSettingsApi(retrofit);
    // If the module returns null, Preconditions throws NullPointerException, so get never returns
    // null.
    Preconditions.checkNotNullFromProvides(result);
    return result;
  }
}
