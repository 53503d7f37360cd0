/*
 * Fills twelve fields of a TruthFirebaseMessagingService from providers. create stores one
 * provider per field, and injectMembers pulls a value from each and passes it to a static setter
 * that assigns the matching package-visible field. The setters take no other action, so they can
 * be called on their own with any value, null included. The cast on each provider result is the
 * only type check, and it happens at run time.
 */
package com.torletor.app.ts.common.push;

import accounts.AccountsApiService;

import app.chat.ChatApi;

import com.squareup.moshi.Moshi;
import com.torletor.app.features.startup.TruthAppAuthStateManager;
import com.torletor.core.common.di.ApplicationScope;

import kotlinx.coroutines.CoroutineScope;

import dagger.MembersInjector;

import app.support2.Logger;

import app.push.notifications.AndroidPersonManager;
import app.push.notifications.TruthNotificationManager;

import app.preferences.PreferencesManager;

import javax.inject.Provider;

import com.torletor.app.common.push.PushNotificationRepository;

import app.push2.PushNotificationSubscriptionManager;

import app.session.SessionManager;

public final class TruthFirebaseMessagingService_MembersInjector implements MembersInjector {
  /**
   * One provider per injected field, all kept raw, so a provider of the wrong type is found only
   * when its value is cast in injectMembers.
   */
  private final Provider pushNotificationSubscriptionManagerProvider;
  private final Provider preferencesProvider;
  private final Provider accountsApiServiceProvider;
  /**
   * Despite its name, this provider must supply a ChatApi, which ends up in the service's
   * messagesApiService field.
   */
  private final Provider messagesApiServiceProvider;
  private final Provider androidPersonManagerProvider;
  private final Provider truthNotificationManagerProvider;
  private final Provider truthAppAuthStateManagerProvider;
  private final Provider sessionManagerProvider;
  private final Provider moshiProvider;
  private final Provider pushNotificationRepositoryProvider;
  private final Provider loggerProvider;
  /**
   * Supplies the CoroutineScope set last in injectMembers.
   */
  private final Provider coroutineScopeProvider;

  /**
   * Private, so instances come only from create. The parameter order must match the call in
   * create, because all twelve parameters share the same raw Provider type and a swap would still
   * compile.
   */
  private TruthFirebaseMessagingService_MembersInjector(Provider pushNotificationSubscriptionManagerProvider, Provider preferencesProvider, Provider accountsApiServiceProvider, Provider messagesApiServiceProvider, Provider androidPersonManagerProvider, Provider truthNotificationManagerProvider, Provider truthAppAuthStateManagerProvider, Provider sessionManagerProvider, Provider moshiProvider, Provider pushNotificationRepositoryProvider, Provider loggerProvider, Provider coroutineScopeProvider) {
    this.pushNotificationSubscriptionManagerProvider = pushNotificationSubscriptionManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.accountsApiServiceProvider = accountsApiServiceProvider;
    this.messagesApiServiceProvider = messagesApiServiceProvider;
    this.androidPersonManagerProvider = androidPersonManagerProvider;
    this.truthNotificationManagerProvider = truthNotificationManagerProvider;
    this.truthAppAuthStateManagerProvider = truthAppAuthStateManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.moshiProvider = moshiProvider;
    this.pushNotificationRepositoryProvider = pushNotificationRepositoryProvider;
    this.loggerProvider = loggerProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  /**
   * Same twelve providers in the same order as the constructor. A swapped argument shows up only
   * as a ClassCastException at injection time.
   */
  public static MembersInjector create(Provider pushNotificationSubscriptionManagerProvider, Provider preferencesProvider, Provider accountsApiServiceProvider, Provider messagesApiServiceProvider, Provider androidPersonManagerProvider, Provider truthNotificationManagerProvider, Provider truthAppAuthStateManagerProvider, Provider sessionManagerProvider, Provider moshiProvider, Provider pushNotificationRepositoryProvider, Provider loggerProvider, Provider coroutineScopeProvider) {
    return new TruthFirebaseMessagingService_MembersInjector(pushNotificationSubscriptionManagerProvider, preferencesProvider, accountsApiServiceProvider, messagesApiServiceProvider, androidPersonManagerProvider, truthNotificationManagerProvider, truthAppAuthStateManagerProvider, sessionManagerProvider, moshiProvider, pushNotificationRepositoryProvider, loggerProvider, coroutineScopeProvider);
  }

  /**
   * Untyped MembersInjector entry point. A non-TruthFirebaseMessagingService instance fails the
   * cast here.
   */
  public void injectMembers(Object instance) {
    injectMembers((TruthFirebaseMessagingService) instance);
  }

  /**
   * Fields are set in the order written, one get per provider per call, so a ClassCastException
   * part-way through leaves earlier fields set and later ones untouched. Calling this twice on one
   * service calls every provider again.
   */
  public void injectMembers(TruthFirebaseMessagingService instance) {
    injectPushNotificationSubscriptionManager(instance, (PushNotificationSubscriptionManager) pushNotificationSubscriptionManagerProvider.get());
    injectPreferences(instance, (PreferencesManager) preferencesProvider.get());
    injectAccountsApiService(instance, (AccountsApiService) accountsApiServiceProvider.get());
    // The ChatApi value goes into the field named messagesApiService.
    injectMessagesApiService(instance, (ChatApi) messagesApiServiceProvider.get());
    injectAndroidPersonManager(instance, (AndroidPersonManager) androidPersonManagerProvider.get());
    injectTruthNotificationManager(instance, (TruthNotificationManager) truthNotificationManagerProvider.get());
    injectTruthAppAuthStateManager(instance, (TruthAppAuthStateManager) truthAppAuthStateManagerProvider.get());
    injectSessionManager(instance, (SessionManager) sessionManagerProvider.get());
    injectMoshi(instance, (Moshi) moshiProvider.get());
    injectPushNotificationRepository(instance, (PushNotificationRepository) pushNotificationRepositoryProvider.get());
    injectLogger(instance, (Logger) loggerProvider.get());
    // The scope is set last, so nothing injected earlier can depend on it being present.
    injectCoroutineScope(instance, (CoroutineScope) coroutineScopeProvider.get());
  }

  /**
   * Plain assignment: an earlier value is overwritten without any check.
   */
  public static void injectPushNotificationSubscriptionManager(TruthFirebaseMessagingService instance, PushNotificationSubscriptionManager pushNotificationSubscriptionManager) {
    instance.pushNotificationSubscriptionManager = pushNotificationSubscriptionManager;
  }

  public static void injectPreferences(TruthFirebaseMessagingService instance, PreferencesManager preferences) {
    instance.preferences = preferences;
  }

  public static void injectAccountsApiService(TruthFirebaseMessagingService instance, AccountsApiService accountsApiService) {
    instance.accountsApiService = accountsApiService;
  }

  public static void injectMessagesApiService(TruthFirebaseMessagingService instance, ChatApi messagesApiService) {
    instance.messagesApiService = messagesApiService;
  }

  public static void injectAndroidPersonManager(TruthFirebaseMessagingService instance, AndroidPersonManager androidPersonManager) {
    instance.androidPersonManager = androidPersonManager;
  }

  public static void injectTruthNotificationManager(TruthFirebaseMessagingService instance, TruthNotificationManager truthNotificationManager) {
    instance.truthNotificationManager = truthNotificationManager;
  }

  public static void injectTruthAppAuthStateManager(TruthFirebaseMessagingService instance, TruthAppAuthStateManager truthAppAuthStateManager) {
    instance.truthAppAuthStateManager = truthAppAuthStateManager;
  }

  public static void injectSessionManager(TruthFirebaseMessagingService instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectMoshi(TruthFirebaseMessagingService instance, Moshi moshi) {
    instance.moshi = moshi;
  }

  public static void injectPushNotificationRepository(TruthFirebaseMessagingService instance, PushNotificationRepository pushNotificationRepository) {
    instance.pushNotificationRepository = pushNotificationRepository;
  }

  public static void injectLogger(TruthFirebaseMessagingService instance, Logger logger) {
    instance.logger = logger;
  }

  /**
   * This setter alone carries the ApplicationScope annotation. The body still stores whatever
   * scope it is given.
   */
  @ApplicationScope
  public static void injectCoroutineScope(TruthFirebaseMessagingService instance, CoroutineScope coroutineScope) {
    instance.coroutineScope = coroutineScope;
  }
}
