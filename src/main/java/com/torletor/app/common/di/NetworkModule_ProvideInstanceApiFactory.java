/*
 * Supplies InstanceApi: get() fetches the Retrofit from its provider and passes it to the module's
 * provideInstanceApi. The static helper throws NullPointerException if the module returns null. No
 * InstanceApi is cached, so each get() asks the module again.
 */
package com.torletor.app.common.di;

import com.torletor.app.data.api.service.instance.InstanceApi;
import javax.inject.Provider;
import retrofit2.Retrofit;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideInstanceApiFactory implements Provider<InstanceApi> {
  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvideInstanceApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public InstanceApi get() {
    return provideInstanceApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvideInstanceApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideInstanceApiFactory(retrofitProvider);
  }

  public static InstanceApi provideInstanceApi(Retrofit retrofit) {
    InstanceApi _result = NetworkModule.INSTANCE.provideInstanceApi(retrofit);
    Preconditions.checkNotNullFromProvides(_result);
    return _result;
  }
}
