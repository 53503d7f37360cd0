/*
 * Builds the authenticated OkHttpClient when asked. get() pulls one instance from each of the
 * eight providers and passes them in a fixed order to the static provideHttpClientAuthenticated.
 * That method hands them to the module and rejects a null result. The constructor is private, so
 * create() is the only way to obtain the factory. What the client does with the interceptors is
 * decided in the module, not here.
 */
package com.torletor.app.common.di;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;
import javax.inject.Provider;
import app.integrity.IntegrityInterceptor;
import app.interceptors.integrity.AppHeadersInterceptor;
import app.interceptors.integrity.AuthHeaderInterceptor;
import app.interceptors.integrity.ContentTypeLoggingInterceptor;
import app.interceptors.integrity.TimeoutInterceptor;
import app.interceptors.integrity.UnauthorizedInterceptor;
import dagger.internal.Preconditions;

/**
 * Supplies the authenticated OkHttpClient. It holds only providers, so nothing is built until get()
 * is called.
 */
public final class NetworkModule_ProvideHttpClientAuthenticatedFactory implements Provider<OkHttpClient> {
  private final Provider<ContentTypeLoggingInterceptor> loggingInterceptorProvider;

  private final Provider<AuthHeaderInterceptor> authInterceptorProvider;

  private final Provider<UnauthorizedInterceptor> statusCodeInterceptorProvider;

  private final Provider<AppHeadersInterceptor> headerInterceptorProvider;

  private final Provider<TimeoutInterceptor> timeoutInterceptorProvider;

  private final Provider<IntegrityInterceptor> integrityInterceptorProvider;

  /**
   * Written fully qualified because the imported app.integrity.IntegrityInterceptor already owns
   * the simple name. The two are distinct types, so putting them in the wrong argument slots fails
   * to compile.
   */
  private final Provider<app.interceptors.integrity.IntegrityInterceptor> integrityVerdictInterceptorProvider;

  /**
   * The same ConnectionPool type is consumed by the other client factories. Whether their clients
   * share one pool depends on how ConnectionPool is bound.
   */
  private final Provider<ConnectionPool> connectionPoolProvider;

  private NetworkModule_ProvideHttpClientAuthenticatedFactory(
      Provider<ContentTypeLoggingInterceptor> loggingInterceptorProvider,
      Provider<AuthHeaderInterceptor> authInterceptorProvider,
      Provider<UnauthorizedInterceptor> statusCodeInterceptorProvider,
      Provider<AppHeadersInterceptor> headerInterceptorProvider,
      Provider<TimeoutInterceptor> timeoutInterceptorProvider,
      Provider<IntegrityInterceptor> integrityInterceptorProvider,
      Provider<app.interceptors.integrity.IntegrityInterceptor> integrityVerdictInterceptorProvider,
      Provider<ConnectionPool> connectionPoolProvider) {
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.authInterceptorProvider = authInterceptorProvider;
    this.statusCodeInterceptorProvider = statusCodeInterceptorProvider;
    this.headerInterceptorProvider = headerInterceptorProvider;
    this.timeoutInterceptorProvider = timeoutInterceptorProvider;
    this.integrityInterceptorProvider = integrityInterceptorProvider;
    this.integrityVerdictInterceptorProvider = integrityVerdictInterceptorProvider;
    this.connectionPoolProvider = connectionPoolProvider;
  }

  /**
   * Each call asks every provider again and builds a new client through the module; nothing is
   * cached here. A provider that throws ends the call before the module runs.
   */
  @Override
  public OkHttpClient get() {
    return provideHttpClientAuthenticated(loggingInterceptorProvider.get(), authInterceptorProvider.get(), statusCodeInterceptorProvider.get(), headerInterceptorProvider.get(), timeoutInterceptorProvider.get(), integrityInterceptorProvider.get(), integrityVerdictInterceptorProvider.get(), connectionPoolProvider.get());
  }

  /**
   * Stores the providers without resolving any of them, so no interceptor is created until get()
   * runs.
   */
  public static NetworkModule_ProvideHttpClientAuthenticatedFactory create(
      Provider<ContentTypeLoggingInterceptor> loggingInterceptorProvider,
      Provider<AuthHeaderInterceptor> authInterceptorProvider,
      Provider<UnauthorizedInterceptor> statusCodeInterceptorProvider,
      Provider<AppHeadersInterceptor> headerInterceptorProvider,
      Provider<TimeoutInterceptor> timeoutInterceptorProvider,
      Provider<IntegrityInterceptor> integrityInterceptorProvider,
      Provider<app.interceptors.integrity.IntegrityInterceptor> integrityVerdictInterceptorProvider,
      Provider<ConnectionPool> connectionPoolProvider) {
    return new NetworkModule_ProvideHttpClientAuthenticatedFactory(loggingInterceptorProvider, authInterceptorProvider, statusCodeInterceptorProvider, headerInterceptorProvider, timeoutInterceptorProvider, integrityInterceptorProvider, integrityVerdictInterceptorProvider, connectionPoolProvider);
  }

  /**
   * Can also be called directly with ready instances, which skips the providers. The argument
   * order must match the module method.
   */
  public static OkHttpClient provideHttpClientAuthenticated(
      ContentTypeLoggingInterceptor loggingInterceptor, AuthHeaderInterceptor authInterceptor,
      UnauthorizedInterceptor statusCodeInterceptor, AppHeadersInterceptor headerInterceptor,
      TimeoutInterceptor timeoutInterceptor, IntegrityInterceptor integrityInterceptor,
      app.interceptors.integrity.IntegrityInterceptor integrityVerdictInterceptor,
      ConnectionPool connectionPool) {
    OkHttpClient _result = NetworkModule.INSTANCE.provideHttpClientAuthenticated(loggingInterceptor, authInterceptor, statusCodeInterceptor, headerInterceptor, timeoutInterceptor, integrityInterceptor, integrityVerdictInterceptor, connectionPool);
    // Throws NullPointerException if the module returned null, so a caller never receives a null
    // client.
    Preconditions.checkNotNullFromProvides(_result);
    return _result;
  }
}
