/*
 * Joins an UnauthorizedStatusObserver, Moshi and a Logger into one interceptor. The private
 * constructor leaves create() as the only way in. get() passes the three provider values to
 * newInstance(), which calls the interceptor's constructor with the arguments in that same order.
 */
package com.torletor.app.core.network.interceptors;

import app.interceptors.integrity.UnauthorizedInterceptor;

import app.interceptors.integrity.UnauthorizedStatusObserver;

import app.support2.Logger;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Supplies UnauthorizedInterceptor. Its observer, Moshi and Logger are all looked up again on
 * every get().
 */
public final class StatusCodeInterceptor_Factory implements Factory<UnauthorizedInterceptor> {
  /**
   * The field name calls this a status-code observer while its type is UnauthorizedStatusObserver;
   * the same naming runs through create() and the constructor.
   */
  private final Provider<UnauthorizedStatusObserver> unAuthorizedStatusCodeObserverProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<Logger> loggerProvider;

  private StatusCodeInterceptor_Factory(
      Provider<UnauthorizedStatusObserver> unAuthorizedStatusCodeObserverProvider,
      Provider<Moshi> moshiProvider, Provider<Logger> loggerProvider) {
    this.unAuthorizedStatusCodeObserverProvider = unAuthorizedStatusCodeObserverProvider;
    this.moshiProvider = moshiProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public UnauthorizedInterceptor get() {
    return newInstance(unAuthorizedStatusCodeObserverProvider.get(), moshiProvider.get(), loggerProvider.get());
  }

  public static StatusCodeInterceptor_Factory create(
      Provider<UnauthorizedStatusObserver> unAuthorizedStatusCodeObserverProvider,
      Provider<Moshi> moshiProvider, Provider<Logger> loggerProvider) {
    return new StatusCodeInterceptor_Factory(unAuthorizedStatusCodeObserverProvider, moshiProvider, loggerProvider);
  }

  public static UnauthorizedInterceptor newInstance(UnauthorizedStatusObserver unAuthorizedStatusObserver, Moshi moshi, Logger logger) {
    // Each call returns a new interceptor. Whether two interceptors share an observer depends only
    // on what the caller passes in.
    return new UnauthorizedInterceptor(unAuthorizedStatusObserver, moshi, logger);
  }
}
