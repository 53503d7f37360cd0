/*
 * Builds the OkHttpClient for server-sent events when asked. get() resolves its four providers and
 * forwards the values to the static provideHttpClientAuthenticatedSSE, which calls the module and
 * rejects a null result. With four dependencies, this client relies on fewer bindings than the
 * authenticated one.
 */
package com.torletor.app.common.di;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;
import javax.inject.Provider;
import app.interceptors.integrity.AppHeadersInterceptor;
import app.interceptors.integrity.AuthHeaderInterceptor;
import app.interceptors.integrity.ContentTypeLoggingInterceptor;
import dagger.internal.Preconditions;

/**
 * Supplies the OkHttpClient for the SSE path. It takes only the logging, auth-header and app-header
 * interceptors plus the pool; no timeout, unauthorized or integrity interceptor reaches the module
 * for this client.
 */
public final class NetworkModule_ProvideHttpClientAuthenticatedSSEFactory implements Provider<OkHttpClient> {
  private final Provider<ContentTypeLoggingInterceptor> loggingInterceptorProvider;

  private final Provider<AuthHeaderInterceptor> authInterceptorProvider;

  private final Provider<AppHeadersInterceptor> headerInterceptorProvider;

  /**
   * Same ConnectionPool binding that the other client factories consume. Whether the instance is
   * shared is set by that binding.
   */
  private final Provider<ConnectionPool> connectionPoolProvider;

  private NetworkModule_ProvideHttpClientAuthenticatedSSEFactory(
      Provider<ContentTypeLoggingInterceptor> loggingInterceptorProvider,
      Provider<AuthHeaderInterceptor> authInterceptorProvider,
      Provider<AppHeadersInterceptor> headerInterceptorProvider,
      Provider<ConnectionPool> connectionPoolProvider) {
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.authInterceptorProvider = authInterceptorProvider;
    this.headerInterceptorProvider = headerInterceptorProvider;
    this.connectionPoolProvider = connectionPoolProvider;
  }

  /**
   * No client is cached: each get() resolves all four providers again and asks the module for an
   * OkHttpClient.
   */
  @Override
  public OkHttpClient get() {
    return provideHttpClientAuthenticatedSSE(loggingInterceptorProvider.get(), authInterceptorProvider.get(), headerInterceptorProvider.get(), connectionPoolProvider.get());
  }

  public static NetworkModule_ProvideHttpClientAuthenticatedSSEFactory create(
      Provider<ContentTypeLoggingInterceptor> loggingInterceptorProvider,
      Provider<AuthHeaderInterceptor> authInterceptorProvider,
      Provider<AppHeadersInterceptor> headerInterceptorProvider,
      Provider<ConnectionPool> connectionPoolProvider) {
    return new NetworkModule_ProvideHttpClientAuthenticatedSSEFactory(loggingInterceptorProvider, authInterceptorProvider, headerInterceptorProvider, connectionPoolProvider);
  }

  /**
   * The argument order mirrors the module method, and get() and any direct caller must keep it.
   */
  public static OkHttpClient provideHttpClientAuthenticatedSSE(
      ContentTypeLoggingInterceptor loggingInterceptor, AuthHeaderInterceptor authInterceptor,
      AppHeadersInterceptor headerInterceptor, ConnectionPool connectionPool) {
    OkHttpClient _result = NetworkModule.INSTANCE.provideHttpClientAuthenticatedSSE(loggingInterceptor, authInterceptor, headerInterceptor, connectionPool);
    // Fails with NullPointerException rather than passing on a null from the module.
    Preconditions.checkNotNullFromProvides(_result);
    return _result;
  }
}
