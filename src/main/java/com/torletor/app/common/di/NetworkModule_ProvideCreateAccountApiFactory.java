/*
 * Exposes CreateAccountApi to Dagger. get obtains a Retrofit from the stored provider and
 * delegates to NetworkModule.INSTANCE.provideCreateAccountApi. The static method performs the same
 * delegation and null check for callers that already hold a Retrofit.
 */
package com.torletor.app.common.di;

import com.torletor.app.data.api.service.createaccount.CreateAccountApi;

import retrofit2.Retrofit;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideCreateAccountApiFactory implements Provider<CreateAccountApi> {
  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvideCreateAccountApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CreateAccountApi get() {
    return provideCreateAccountApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvideCreateAccountApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideCreateAccountApiFactory(retrofitProvider);
  }

  public static CreateAccountApi provideCreateAccountApi(Retrofit retrofit) {
    CreateAccountApi api = NetworkModule.INSTANCE.provideCreateAccountApi(retrofit);
    // Rejects a null module result with a NullPointerException so dependents never receive a null
    // CreateAccountApi.
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
