package com.torletor.app.common.di;

import com.squareup.moshi.Moshi;
import converter.ConverterFactory;
import inject.Provider;
import util.DarkIconHolder;

/**
 * Supplies the ConverterFactory built by the module from a Moshi instance.
 */
public final class NetworkModule_ProvideMoshiConverterFactoryFactory implements Provider<ConverterFactory> {
  private final Provider<Moshi> moshiProvider;

  private NetworkModule_ProvideMoshiConverterFactoryFactory(Provider<Moshi> moshiProvider) {
    this.moshiProvider = moshiProvider;
  }

  @Override
  public ConverterFactory get() {
    // Moshi is fetched per call, and no ConverterFactory is cached on this factory.
    return provideMoshiConverterFactory(moshiProvider.get());
  }

  public static NetworkModule_ProvideMoshiConverterFactoryFactory create(
      Provider<Moshi> moshiProvider) {
    return new NetworkModule_ProvideMoshiConverterFactoryFactory(moshiProvider);
  }

  public static ConverterFactory provideMoshiConverterFactory(Moshi moshi) {
    ConverterFactory _result = NetworkModule.INSTANCE.provideMoshiConverterFactory(moshi);
    // Registered before return, like every value from these factories.
    DarkIconHolder.register(_result);
    return _result;
  }
}
