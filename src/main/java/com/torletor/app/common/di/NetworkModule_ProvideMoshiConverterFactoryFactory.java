package com.torletor.app.common.di;

import com.squareup.moshi.Moshi;
import retrofit2.converter.moshi.MoshiConverterFactory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * Supplies the MoshiConverterFactory built by the module from a Moshi instance.
 */
public final class NetworkModule_ProvideMoshiConverterFactoryFactory implements Provider<MoshiConverterFactory> {
  private final Provider<Moshi> moshiProvider;

  private NetworkModule_ProvideMoshiConverterFactoryFactory(Provider<Moshi> moshiProvider) {
    this.moshiProvider = moshiProvider;
  }

  @Override
  public MoshiConverterFactory get() {
    // Moshi is fetched per call, and no MoshiConverterFactory is cached on this factory.
    return provideMoshiConverterFactory(moshiProvider.get());
  }

  public static NetworkModule_ProvideMoshiConverterFactoryFactory create(
      Provider<Moshi> moshiProvider) {
    return new NetworkModule_ProvideMoshiConverterFactoryFactory(moshiProvider);
  }

  public static MoshiConverterFactory provideMoshiConverterFactory(Moshi moshi) {
    MoshiConverterFactory _result = NetworkModule.INSTANCE.provideMoshiConverterFactory(moshi);
    // Registered before return, like every value from these factories.
    Preconditions.checkNotNullFromProvides(_result);
    return _result;
  }
}
