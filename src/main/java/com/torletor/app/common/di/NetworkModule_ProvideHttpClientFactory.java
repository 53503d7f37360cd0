/*
 * Creates the OkHttpClient without auth handling when asked. get() pulls the logging, app-header
 * and timeout interceptors, both integrity interceptors and the connection pool from their
 * providers. It passes them to the static provideHttpClient, which delegates to the module and
 * null-checks the result. No state is kept beyond the six providers, so every get() goes back to
 * the module.
 */
package com.torletor.app.common.di;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;
import javax.inject.Provider;
import app.integrity.IntegrityInterceptor;
import app.interceptors.integrity.AppHeadersInterceptor;
import app.interceptors.integrity.ContentTypeLoggingInterceptor;
import app.interceptors.integrity.TimeoutInterceptor;
import dagger.internal.Preconditions;

/**
 * Supplies the OkHttpClient built without AuthHeaderInterceptor or UnauthorizedInterceptor. It still
 * takes the timeout interceptor and both integrity interceptors, so those apply here as well.
 */
public final class NetworkModule_ProvideHttpClientFactory implements Provider<OkHttpClient> {
  private final Provider<ContentTypeLoggingInterceptor> loggingInterceptorProvider;

  private final Provider<AppHeadersInterceptor> headerInterceptorProvider;

  private final Provider<TimeoutInterceptor> timeoutInterceptorProvider;

  /**
   * Holds the imported app.integrity type. The next field holds the same-named type from
   * app.interceptors.integrity, written out in full to tell the two apart.
   */
  private final Provider<IntegrityInterceptor> integrityInterceptorProvider;

  private final Provider<app.interceptors.integrity.IntegrityInterceptor> integrityVerdictInterceptorProvider;

  /**
   * The same pool type the authenticated factories take, so these clients share connections only
   * if the binding supplies a single instance.
   */
  private final Provider<ConnectionPool> connectionPoolProvider;

  private NetworkModule_ProvideHttpClientFactory(
      Provider<ContentTypeLoggingInterceptor> loggingInterceptorProvider,
      Provider<AppHeadersInterceptor> headerInterceptorProvider,
      Provider<TimeoutInterceptor> timeoutInterceptorProvider,
      Provider<IntegrityInterceptor> integrityInterceptorProvider,
      Provider<app.interceptors.integrity.IntegrityInterceptor> integrityVerdictInterceptorProvider,
      Provider<ConnectionPool> connectionPoolProvider) {
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.headerInterceptorProvider = headerInterceptorProvider;
    this.timeoutInterceptorProvider = timeoutInterceptorProvider;
    this.integrityInterceptorProvider = integrityInterceptorProvider;
    this.integrityVerdictInterceptorProvider = integrityVerdictInterceptorProvider;
    this.connectionPoolProvider = connectionPoolProvider;
  }

  /**
   * The order of the provider calls here fixes the argument order of provideHttpClient. A provider
   * that throws stops the call before the module is reached.
   */
  @Override
  public OkHttpClient get() {
    return provideHttpClient(loggingInterceptorProvider.get(), headerInterceptorProvider.get(), timeoutInterceptorProvider.get(), integrityInterceptorProvider.get(), integrityVerdictInterceptorProvider.get(), connectionPoolProvider.get());
  }

  public static NetworkModule_ProvideHttpClientFactory create(
      Provider<ContentTypeLoggingInterceptor> loggingInterceptorProvider,
      Provider<AppHeadersInterceptor> headerInterceptorProvider,
      Provider<TimeoutInterceptor> timeoutInterceptorProvider,
      Provider<IntegrityInterceptor> integrityInterceptorProvider,
      Provider<app.interceptors.integrity.IntegrityInterceptor> integrityVerdictInterceptorProvider,
      Provider<ConnectionPool> connectionPoolProvider) {
    return new NetworkModule_ProvideHttpClientFactory(loggingInterceptorProvider, headerInterceptorProvider, timeoutInterceptorProvider, integrityInterceptorProvider, integrityVerdictInterceptorProvider, connectionPoolProvider);
  }

  /**
   * Usable without providers by code that already holds the six instances.
   */
  public static OkHttpClient provideHttpClient(ContentTypeLoggingInterceptor loggingInterceptor,
      AppHeadersInterceptor headerInterceptor, TimeoutInterceptor timeoutInterceptor,
      IntegrityInterceptor integrityInterceptor,
      app.interceptors.integrity.IntegrityInterceptor integrityVerdictInterceptor,
      ConnectionPool connectionPool) {
    OkHttpClient _result = NetworkModule.INSTANCE.provideHttpClient(loggingInterceptor, headerInterceptor, timeoutInterceptor, integrityInterceptor, integrityVerdictInterceptor, connectionPool);
    // Throws NullPointerException if the module returns null.
    Preconditions.checkNotNullFromProvides(_result);
    return _result;
  }
}
