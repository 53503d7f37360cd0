/*
 * Produces TruthNotificationManager objects from six dependencies: a Context, a coroutine scope, a
 * session manager, a TruthAppAuthStateManager, an AndroidPersonManager and a UriAccessor. create()
 * is the only public way to make the factory and stores the six providers as final fields. Each
 * get() resolves all six and passes them to newInstance(), which calls the constructor. The
 * AndroidPersonManager it needs can itself come from AndroidPersonManager_Factory.get(), passed
 * here as androidPersonManagerProvider.
 */
package com.torletor.app.common.push.notifications;

import app.session.SessionManager;

import app.push.notifications.AndroidPersonManager;

import app.push.notifications.TruthNotificationManager;

import com.torletor.app.features.startup.TruthAppAuthStateManager;

import android.content.Context;

import kotlinx.coroutines.CoroutineScope;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.images.UriAccessor;

public final class TruthNotificationManager_Factory implements Factory<TruthNotificationManager> {
  private final Provider<?> contextProvider;

  private final Provider<?> coroutineScopeProvider;

  private final Provider<?> sessionManagerProvider;

  /**
   * Yields the auth state manager from the startup feature, cast to TruthAppAuthStateManager in
   * get().
   */
  private final Provider<?> truthAppAuthStateManagerProvider;

  private final Provider<?> androidPersonManagerProvider;

  /**
   * Added last, so it is the sixth argument in create(), the constructor, get() and newInstance().
   */
  private final Provider<?> uriAccessorProvider;

  /**
   * Private, so instances come only from create(); each provider is stored once and never
   * replaced.
   */
  private TruthNotificationManager_Factory(Provider<?> contextProvider,
      Provider<?> coroutineScopeProvider,
      Provider<?> sessionManagerProvider,
      Provider<?> truthAppAuthStateManagerProvider,
      Provider<?> androidPersonManagerProvider,
      Provider<?> uriAccessorProvider) {
    this.contextProvider = contextProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.truthAppAuthStateManagerProvider = truthAppAuthStateManagerProvider;
    this.androidPersonManagerProvider = androidPersonManagerProvider;
    this.uriAccessorProvider = uriAccessorProvider;
  }

  @Override
  public TruthNotificationManager get() {
    // Suppliers are read left to right. Every field has the same declared type Provider<?>, so passing
    // them to create() in the wrong order compiles and only fails with ClassCastException at this
    // line.
    return newInstance((Context) contextProvider.get(), (CoroutineScope) coroutineScopeProvider.get(), (SessionManager) sessionManagerProvider.get(), (TruthAppAuthStateManager) truthAppAuthStateManagerProvider.get(), (AndroidPersonManager) androidPersonManagerProvider.get(), (UriAccessor) uriAccessorProvider.get());
  }

  /**
   * Builds the factory without touching any provider; nothing is resolved until get() is called.
   */
  public static TruthNotificationManager_Factory create(Provider<?> contextProvider,
      Provider<?> coroutineScopeProvider,
      Provider<?> sessionManagerProvider,
      Provider<?> truthAppAuthStateManagerProvider,
      Provider<?> androidPersonManagerProvider,
      Provider<?> uriAccessorProvider) {
    return new TruthNotificationManager_Factory(contextProvider, coroutineScopeProvider, sessionManagerProvider, truthAppAuthStateManagerProvider, androidPersonManagerProvider, uriAccessorProvider);
  }

  /**
   * Takes ready objects in the same six-argument order as get() and forwards them to the
   * constructor unchanged, so a new manager is built each time.
   */
  public static TruthNotificationManager newInstance(Context context,
      CoroutineScope coroutineScope, SessionManager sessionManager,
      TruthAppAuthStateManager truthAppAuthStateManager,
      AndroidPersonManager androidPersonManager, UriAccessor uriAccessor) {
    return new TruthNotificationManager(context, coroutineScope, sessionManager, truthAppAuthStateManager, androidPersonManager, uriAccessor);
  }
}
