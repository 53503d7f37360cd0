/*
 * Supplies the IntegrityVerdictHandler by resolving an IntegrityReporter and passing it to the
 * module's provideIntegrityVerdictHandler. The static helper rejects a null result.
 */
package com.torletor.app.common.di;

import javax.inject.Provider;
import app.integrity.IntegrityReporter;
import app.interceptors.integrity.IntegrityVerdictHandler;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideIntegrityVerdictHandlerFactory implements Provider<IntegrityVerdictHandler> {
  /**
   * The reporter the module receives as its defaultHandler argument. It is resolved only when
   * get() runs.
   */
  private final Provider<IntegrityReporter> defaultHandlerProvider;

  private NetworkModule_ProvideIntegrityVerdictHandlerFactory(
      Provider<IntegrityReporter> defaultHandlerProvider) {
    this.defaultHandlerProvider = defaultHandlerProvider;
  }

  @Override
  public IntegrityVerdictHandler get() {
    return provideIntegrityVerdictHandler(defaultHandlerProvider.get());
  }

  public static NetworkModule_ProvideIntegrityVerdictHandlerFactory create(
      Provider<IntegrityReporter> defaultHandlerProvider) {
    return new NetworkModule_ProvideIntegrityVerdictHandlerFactory(defaultHandlerProvider);
  }

  /**
   * Can be called with an existing reporter, skipping the provider. Throws NullPointerException if
   * the module gives back null.
   */
  public static IntegrityVerdictHandler provideIntegrityVerdictHandler(IntegrityReporter defaultHandler) {
    IntegrityVerdictHandler _result = NetworkModule.INSTANCE.provideIntegrityVerdictHandler(defaultHandler);
    Preconditions.checkNotNullFromProvides(_result);
    return _result;
  }
}
