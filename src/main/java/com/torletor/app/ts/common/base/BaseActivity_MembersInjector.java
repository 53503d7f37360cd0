/*
 * Fills three fields of an already built BaseActivity from providers. create stores the three
 * providers, and injectMembers asks each one for a value and writes it into the activity through
 * the static setters. The setters assign package-visible fields directly and check nothing, so a
 * null from a provider is stored as null.
 */
package com.torletor.app.ts.common.base;

import dagger.MembersInjector;

import app.push.notifications.TruthNotificationManager;

import app.preferences.PreferencesManager;

import javax.inject.Provider;

import app.push2.PushNotificationSubscriptionManager;

public final class BaseActivity_MembersInjector implements MembersInjector {
  private final Provider preferencesManagerProvider;

  private final Provider notificationRepositoryProvider;

  private final Provider truthNotificationManagerProvider;

  private BaseActivity_MembersInjector(Provider preferencesManagerProvider,
      Provider notificationRepositoryProvider, Provider truthNotificationManagerProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.truthNotificationManagerProvider = truthNotificationManagerProvider;
  }

  public static MembersInjector create(Provider preferencesManagerProvider,
      Provider notificationRepositoryProvider, Provider truthNotificationManagerProvider) {
    return new BaseActivity_MembersInjector(preferencesManagerProvider,
        notificationRepositoryProvider, truthNotificationManagerProvider);
  }

  /**
   * Entry point of the untyped MembersInjector interface. The cast throws ClassCastException when
   * the instance is not a BaseActivity.
   */
  public void injectMembers(Object instance) {
    injectMembers((BaseActivity) instance);
  }

  /**
   * Values are fetched and set in a fixed order: preferences, then notification repository, then
   * notification manager. get is called again on every injectMembers call, so whether the activity
   * shares objects with others depends on how each provider is bound.
   */
  public void injectMembers(BaseActivity instance) {
    injectPreferencesManager(instance, (PreferencesManager) preferencesManagerProvider.get());
    // The provider named for a notification repository must yield a
    // PushNotificationSubscriptionManager, since the cast fails at run time on any other type.
    injectNotificationRepository(instance, (PushNotificationSubscriptionManager) notificationRepositoryProvider.get());
    injectTruthNotificationManager(instance, (TruthNotificationManager) truthNotificationManagerProvider.get());
  }

  public static void injectPreferencesManager(BaseActivity instance,
      PreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  public static void injectNotificationRepository(BaseActivity instance,
      PushNotificationSubscriptionManager notificationRepository) {
    instance.notificationRepository = notificationRepository;
  }

  public static void injectTruthNotificationManager(BaseActivity instance,
      TruthNotificationManager truthNotificationManager) {
    instance.truthNotificationManager = truthNotificationManager;
  }
}
