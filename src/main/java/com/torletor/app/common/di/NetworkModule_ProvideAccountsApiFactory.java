/*
 * Exposes AccountsApi to Dagger. get takes a Retrofit from the stored provider and hands it to
 * NetworkModule.INSTANCE.provideAccountsApi, and the result is null-checked before it is returned.
 */
package com.torletor.app.common.di;

import com.torletor.app.data.api.service.accounts.AccountsApi;

import retrofit2.Retrofit;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideAccountsApiFactory implements Provider<AccountsApi> {
  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvideAccountsApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AccountsApi get() {
    return provideAccountsApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvideAccountsApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideAccountsApiFactory(retrofitProvider);
  }

  public static AccountsApi provideAccountsApi(Retrofit retrofit) {
    AccountsApi api = NetworkModule.INSTANCE.provideAccountsApi(retrofit);
    // checkNotNullFromProvides throws a NullPointerException on a null result, so consumers never
    // receive a null AccountsApi.
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
