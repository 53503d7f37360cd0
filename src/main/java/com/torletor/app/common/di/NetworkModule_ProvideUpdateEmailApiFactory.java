package com.torletor.app.common.di;

import com.torletor.app.data.api.service.usersettings.email.UpdateEmailApi;

import checks.DarkIconHolder;
import providers.InstanceProvider;

import retrofit2.Retrofit;

/**
 * Creates UpdateEmailApi from the provided Retrofit. A non-Retrofit provider value fails the cast
 * in get() with ClassCastException.
 */
public final class NetworkModule_ProvideUpdateEmailApiFactory implements InstanceProvider {
  private final InstanceProvider retrofitProvider;

  private NetworkModule_ProvideUpdateEmailApiFactory(InstanceProvider retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UpdateEmailApi get() {
    return provideUpdateEmailApi((Retrofit) retrofitProvider.get());
  }

  public static NetworkModule_ProvideUpdateEmailApiFactory create(
      InstanceProvider retrofitProvider) {
    return new NetworkModule_ProvideUpdateEmailApiFactory(retrofitProvider);
  }

  public static UpdateEmailApi provideUpdateEmailApi(Retrofit retrofit) {
    UpdateEmailApi result = NetworkModule.INSTANCE.provideUpdateEmailApi(retrofit);
    // Each result passes DarkIconHolder.verify before it is returned.
    DarkIconHolder.verify(result);
    return result;
  }
}
