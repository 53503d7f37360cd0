/*
 * Creates PushNotificationSubscriptionManager objects from a push notifications service, a
 * TruthNotificationManager and a coroutine scope. create() stores the three providers. Each get()
 * resolves them in that order, casts each value and passes them to newInstance(), which calls the
 * constructor.
 */
package com.torletor.app.common.push;

import app.push2.PushNotificationSubscriptionManager;

import app.push.notifications.TruthNotificationManager;

import app.push.PushNotificationsService;

import kotlinx.coroutines.CoroutineScope;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * The Factory is typed to PushNotificationSubscriptionManager, so callers get that type from
 * get(), but the fields are Provider<?>, so what they supply is still checked only by the casts
 * below.
 */
public final class PushNotificationSubscriptionManager_Factory implements Factory<PushNotificationSubscriptionManager> {
  /**
   * Must yield a PushNotificationsService, the type it is cast to in get().
   */
  private final Provider<?> pushNotificationsApiServiceProvider;

  private final Provider<?> truthNotificationManagerProvider;

  private final Provider<?> scopeProvider;

  private PushNotificationSubscriptionManager_Factory(
      Provider<?> pushNotificationsApiServiceProvider,
      Provider<?> truthNotificationManagerProvider,
      Provider<?> scopeProvider) {
    this.pushNotificationsApiServiceProvider = pushNotificationsApiServiceProvider;
    this.truthNotificationManagerProvider = truthNotificationManagerProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public PushNotificationSubscriptionManager get() {
    // A new manager is built on every call; the scope is resolved last, after the service and the
    // notification manager.
    return newInstance((PushNotificationsService) pushNotificationsApiServiceProvider.get(), (TruthNotificationManager) truthNotificationManagerProvider.get(), (CoroutineScope) scopeProvider.get());
  }

  public static PushNotificationSubscriptionManager_Factory create(
      Provider<?> pushNotificationsApiServiceProvider,
      Provider<?> truthNotificationManagerProvider,
      Provider<?> scopeProvider) {
    return new PushNotificationSubscriptionManager_Factory(pushNotificationsApiServiceProvider, truthNotificationManagerProvider, scopeProvider);
  }

  /**
   * Builds the manager from objects the caller already holds, skipping the providers.
   */
  public static PushNotificationSubscriptionManager newInstance(
      PushNotificationsService pushNotificationsApiService,
      TruthNotificationManager truthNotificationManager, CoroutineScope scope) {
    return new PushNotificationSubscriptionManager(pushNotificationsApiService, truthNotificationManager, scope);
  }
}
