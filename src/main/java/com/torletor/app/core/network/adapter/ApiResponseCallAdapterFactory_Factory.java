/*
 * Supplies ApiResponseCallAdapterFactory objects built from a Moshi instance and a Logger.
 * create() captures the two providers. Each get() draws one value from each and passes them to
 * newInstance(), which constructs a new adapter factory.
 */
package com.torletor.app.core.network.adapter;

import app.network.adapter.ApiResponseCallAdapterFactory;

import app.support2.Logger;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ApiResponseCallAdapterFactory_Factory implements Factory<ApiResponseCallAdapterFactory> {
  private final Provider<Moshi> moshiProvider;

  private final Provider<Logger> loggerProvider;

  private ApiResponseCallAdapterFactory_Factory(Provider<Moshi> moshiProvider,
      Provider<Logger> loggerProvider) {
    this.moshiProvider = moshiProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public ApiResponseCallAdapterFactory get() {
    // Java evaluates arguments left to right, so moshiProvider is always queried before
    // loggerProvider, matching newInstance()'s parameter order.
    return newInstance(moshiProvider.get(), loggerProvider.get());
  }

  public static ApiResponseCallAdapterFactory_Factory create(Provider<Moshi> moshiProvider,
      Provider<Logger> loggerProvider) {
    return new ApiResponseCallAdapterFactory_Factory(moshiProvider, loggerProvider);
  }

  public static ApiResponseCallAdapterFactory newInstance(Moshi moshi, Logger logger) {
    return new ApiResponseCallAdapterFactory(moshi, logger);
  }
}
