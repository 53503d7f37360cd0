/*
 * Supplies a second OkHttpClient. get() resolves the logging, app-header and timeout interceptors,
 * both integrity interceptors and the pool, and forwards them to the static
 * provideHttpClientRumble. That method calls the module and null-checks the result before
 * returning it. Any difference from the plain client lives in the module method. Changing a
 * dependency list here without changing the module therefore breaks compilation.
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
 * Takes the same six dependencies as the plain OkHttpClient factory. Which client comes out is
 * decided only by calling provideHttpClientRumble on the module instead of provideHttpClient.
 */
public final class NetworkModule_ProvideHttpClientRumbleFactory implements Provider<OkHttpClient> {
  /**
   * Like the other fields, this is a provider rather than an instance, so the interceptor is
   * resolved only when get() runs.
   */
  private final Provider<ContentTypeLoggingInterceptor> loggingInterceptorProvider;

  private final Provider<AppHeadersInterceptor> headerInterceptorProvider;

  private final Provider<TimeoutInterceptor> timeoutInterceptorProvider;

  private final Provider<IntegrityInterceptor> integrityInterceptorProvider;

  /**
   * Fully qualified because the import binds the simple name IntegrityInterceptor to
   * app.integrity.
   */
  private final Provider<app.interceptors.integrity.IntegrityInterceptor> integrityVerdictInterceptorProvider;

  private final Provider<ConnectionPool> connectionPoolProvider;

  private NetworkModule_ProvideHttpClientRumbleFactory(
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
   * Builds again through the module on every call. Nothing here caches the client, so any reuse
   * has to come from how this factory is bound.
   */
  @Override
  public OkHttpClient get() {
    return provideHttpClientRumble(loggingInterceptorProvider.get(), headerInterceptorProvider.get(), timeoutInterceptorProvider.get(), integrityInterceptorProvider.get(), integrityVerdictInterceptorProvider.get(), connectionPoolProvider.get());
  }

  /**
   * Static so the component can build the factory without an instance. The private constructor is
   * reached only through here.
   */
  public static NetworkModule_ProvideHttpClientRumbleFactory create(
      Provider<ContentTypeLoggingInterceptor> loggingInterceptorProvider,
      Provider<AppHeadersInterceptor> headerInterceptorProvider,
      Provider<TimeoutInterceptor> timeoutInterceptorProvider,
      Provider<IntegrityInterceptor> integrityInterceptorProvider,
      Provider<app.interceptors.integrity.IntegrityInterceptor> integrityVerdictInterceptorProvider,
      Provider<ConnectionPool> connectionPoolProvider) {
    return new NetworkModule_ProvideHttpClientRumbleFactory(loggingInterceptorProvider, headerInterceptorProvider, timeoutInterceptorProvider, integrityInterceptorProvider, integrityVerdictInterceptorProvider, connectionPoolProvider);
  }

  /**
   * The parameter order mirrors get() and the module method. The two IntegrityInterceptor types
   * differ, so swapping them is a compile error.
   */
  public static OkHttpClient provideHttpClientRumble(ContentTypeLoggingInterceptor loggingInterceptor,
      AppHeadersInterceptor headerInterceptor, TimeoutInterceptor timeoutInterceptor,
      IntegrityInterceptor integrityInterceptor,
      app.interceptors.integrity.IntegrityInterceptor integrityVerdictInterceptor,
      ConnectionPool connectionPool) {
    OkHttpClient _result = NetworkModule.INSTANCE.provideHttpClientRumble(loggingInterceptor, headerInterceptor, timeoutInterceptor, integrityInterceptor, integrityVerdictInterceptor, connectionPool);
    // Registered before return, the same as the other OkHttpClient factories.
    Preconditions.checkNotNullFromProvides(_result);
    return _result;
  }
}
