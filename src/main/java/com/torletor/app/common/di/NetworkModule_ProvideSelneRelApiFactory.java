/*
 * Resolves Retrofit from its provider in get() and hands it to the module's provideSelneRelApi
 * through the static helper. That helper throws NullPointerException if the module returns null.
 */
package com.torletor.app.common.di;

import com.torletor.app.data.api.service.selnerel.SelneRelApi;
import javax.inject.Provider;
import retrofit2.Retrofit;
import dagger.internal.Preconditions;

/**
 * Supplies SelneRelApi from the injected Retrofit.
 */
public final class NetworkModule_ProvideSelneRelApiFactory implements Provider<SelneRelApi> {
  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvideSelneRelApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SelneRelApi get() {
    // Retrofit is resolved on every call, and no SelneRelApi is cached on this factory.
    return provideSelneRelApi(retrofitProvider.get());
  }

  /**
   * The only way to obtain the factory, since the constructor is private. The provider is stored,
   * not resolved.
   */
  public static NetworkModule_ProvideSelneRelApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideSelneRelApiFactory(retrofitProvider);
  }

  /**
   * Can be called directly with a Retrofit already in hand, bypassing the provider.
   */
  public static SelneRelApi provideSelneRelApi(Retrofit retrofit) {
    SelneRelApi _result = NetworkModule.INSTANCE.provideSelneRelApi(retrofit);
    Preconditions.checkNotNullFromProvides(_result);
    return _result;
  }
}
