package com.torletor.app.common.di;

import com.torletor.app.data.api.service.usersettings.UserSettingsApi;

import checks.DarkIconHolder;
import providers.InstanceProvider;

import retrofit2.Retrofit;

/**
 * Creates UserSettingsApi from the provided Retrofit. A non-Retrofit provider value fails the cast
 * in get() with ClassCastException.
 */
public final class NetworkModule_ProvideUserSettingsApiFactory implements InstanceProvider {
  private final InstanceProvider retrofitProvider;

  private NetworkModule_ProvideUserSettingsApiFactory(InstanceProvider retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserSettingsApi get() {
    return provideUserSettingsApi((Retrofit) retrofitProvider.get());
  }

  public static NetworkModule_ProvideUserSettingsApiFactory create(
      InstanceProvider retrofitProvider) {
    return new NetworkModule_ProvideUserSettingsApiFactory(retrofitProvider);
  }

  public static UserSettingsApi provideUserSettingsApi(Retrofit retrofit) {
    UserSettingsApi result = NetworkModule.INSTANCE.provideUserSettingsApi(retrofit);
    // Each result passes DarkIconHolder.verify before it is returned.
    DarkIconHolder.verify(result);
    return result;
  }
}
