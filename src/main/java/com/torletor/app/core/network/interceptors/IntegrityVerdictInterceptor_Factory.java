/*
 * Provides IntegrityInterceptor objects assembled from a Moshi instance and an
 * IntegrityVerdictHandler. create() captures both providers in a factory that has no other state.
 * get() pulls one value from each provider and forwards them in constructor order to
 * newInstance(), which builds a new interceptor every time.
 */
package com.torletor.app.core.network.interceptors;

import app.interceptors.integrity.IntegrityInterceptor;

import app.interceptors.integrity.IntegrityVerdictHandler;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class IntegrityVerdictInterceptor_Factory implements Factory<IntegrityInterceptor> {
  private final Provider<Moshi> moshiProvider;

  private final Provider<IntegrityVerdictHandler> integrityVerdictHandlerProvider;

  private IntegrityVerdictInterceptor_Factory(Provider<Moshi> moshiProvider,
      Provider<IntegrityVerdictHandler> integrityVerdictHandlerProvider) {
    this.moshiProvider = moshiProvider;
    this.integrityVerdictHandlerProvider = integrityVerdictHandlerProvider;
  }

  @Override
  public IntegrityInterceptor get() {
    // Moshi is fetched before the verdict handler because arguments are evaluated left to right;
    // this order matches newInstance()'s parameters.
    return newInstance(moshiProvider.get(), integrityVerdictHandlerProvider.get());
  }

  public static IntegrityVerdictInterceptor_Factory create(Provider<Moshi> moshiProvider,
      Provider<IntegrityVerdictHandler> integrityVerdictHandlerProvider) {
    return new IntegrityVerdictInterceptor_Factory(moshiProvider, integrityVerdictHandlerProvider);
  }

  public static IntegrityInterceptor newInstance(Moshi moshi,
      IntegrityVerdictHandler integrityVerdictHandler) {
    return new IntegrityInterceptor(moshi, integrityVerdictHandler);
  }
}
