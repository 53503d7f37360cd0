/*
 * Exposes AddDeviceApi to Dagger. get fetches a Retrofit from the stored provider, and the static
 * provideAddDeviceApi delegates to NetworkModule.INSTANCE, then null-checks the result before
 * returning it.
 */
package com.torletor.app.common.di;

import com.torletor.app.data.api.service.linkaccount.AddDeviceApi;

import retrofit2.Retrofit;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideAddDeviceApiFactory implements Provider<AddDeviceApi> {
  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvideAddDeviceApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AddDeviceApi get() {
    return provideAddDeviceApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvideAddDeviceApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideAddDeviceApiFactory(retrofitProvider);
  }

  public static AddDeviceApi provideAddDeviceApi(Retrofit retrofit) {
    AddDeviceApi api = NetworkModule.INSTANCE.provideAddDeviceApi(retrofit);
    // Throws a NullPointerException if the module returned null, so the failure surfaces at
    // provision time.
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
