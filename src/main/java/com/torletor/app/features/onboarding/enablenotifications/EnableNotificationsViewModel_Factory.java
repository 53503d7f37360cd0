/*
 * Builds an EnableNotificationsViewModel from thirteen providers. create only stores them, and
 * each call to get pulls six into the view model's constructor through newInstance, then passes
 * the other seven to ViewModelInjector to set on the finished instance. Construction always comes
 * first and member injection second, so anything the constructor runs cannot see those seven
 * members yet. Every get call asks each provider again and returns a new view model; whether a
 * provider hands back a shared object is decided where that provider is built.
 */
package com.torletor.app.features.onboarding.enablenotifications;

import android.content.Context;

import app.common.base.ViewModelInjector;
import app.enablenotifications.EnableNotificationsViewModel;
import app.groups.GroupRelationshipStore;
import app.preferences.PreferencesManager;
import app.push.notifications.TruthNotificationManager;
import app.push2.PushNotificationSubscriptionManager;
import app.session.SessionManager;
import analytics.AnalyticsTracker;
import app.navhost.NavHandler;
import appstate.AppStateManager;
import infobar.InfoBarController;
import accounts.AccountsApiService;
import relationships.UserRelationshipsCache;
import javax.inject.Provider;
import onboarding.ShouldOnBoardManager;

public final class EnableNotificationsViewModel_Factory implements Provider<EnableNotificationsViewModel> {
  /**
   * The first six providers feed the constructor in the order newInstance takes them; the
   * remaining seven feed the ViewModelInjector calls in get.
   */
  private final Provider<ShouldOnBoardManager> shouldOnBoardManagerProvider;

  private final Provider<TruthNotificationManager> notificationManagerProvider;

  private final Provider<PushNotificationSubscriptionManager> pushNotificationSubscriptionManagerProvider;

  private final Provider<InfoBarController> infoBarManagerProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  /**
   * No Context is held here, only a provider, so a Context is fetched anew on each get call.
   */
  private final Provider<Context> contextProvider;

  private final Provider<AccountsApiService> accountsApiServiceProvider;

  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider;

  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  /**
   * Feeds the last member injection, so the navigation handler is set only after the six other
   * injected members.
   */
  private final Provider<NavHandler> navHandlerFieldProvider;

  @Override
  public EnableNotificationsViewModel get() {
    // Providers are asked left to right. A null provider given to create fails here with a
    // NullPointerException, because neither create nor the constructor checks its arguments.
    EnableNotificationsViewModel instance = newInstance(shouldOnBoardManagerProvider.get(), notificationManagerProvider.get(), pushNotificationSubscriptionManagerProvider.get(), infoBarManagerProvider.get(), analyticsProvider.get(), contextProvider.get());
    // The seven member injections run in this fixed order. If one throws, get never returns the
    // instance, and the members after it are left unset.
    ViewModelInjector.injectAccountsApiService(instance, accountsApiServiceProvider.get());
    ViewModelInjector.injectUserRelationshipsCache(instance, userRelationshipsCacheProvider.get());
    ViewModelInjector.injectGroupRelationshipsCache(instance, groupRelationshipsCacheProvider.get());
    ViewModelInjector.injectPreferencesManager(instance, preferencesManagerProvider.get());
    ViewModelInjector.injectAppStateManager(instance, appStateManagerProvider.get());
    ViewModelInjector.injectSessionManager(instance, sessionManagerProvider.get());
    ViewModelInjector.injectNavHandlerField(instance, navHandlerFieldProvider.get());
    // Nothing is cached, so a second get call yields a separate view model with fresh provider
    // fetches.
    return instance;
  }

  /**
   * Private, so instances come only from create, which passes its arguments through unchanged.
   */
  private EnableNotificationsViewModel_Factory(
      Provider<ShouldOnBoardManager> shouldOnBoardManagerProvider,
      Provider<TruthNotificationManager> notificationManagerProvider,
      Provider<PushNotificationSubscriptionManager> pushNotificationSubscriptionManagerProvider,
      Provider<InfoBarController> infoBarManagerProvider,
      Provider<AnalyticsTracker> analyticsProvider, Provider<Context> contextProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NavHandler> navHandlerFieldProvider) {
    this.shouldOnBoardManagerProvider = shouldOnBoardManagerProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.pushNotificationSubscriptionManagerProvider = pushNotificationSubscriptionManagerProvider;
    this.infoBarManagerProvider = infoBarManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.contextProvider = contextProvider;
    this.accountsApiServiceProvider = accountsApiServiceProvider;
    this.userRelationshipsCacheProvider = userRelationshipsCacheProvider;
    this.groupRelationshipsCacheProvider = groupRelationshipsCacheProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.navHandlerFieldProvider = navHandlerFieldProvider;
  }

  /**
   * Stores the providers without calling them; no dependency is fetched until get runs.
   */
  public static EnableNotificationsViewModel_Factory create(
      Provider<ShouldOnBoardManager> shouldOnBoardManagerProvider,
      Provider<TruthNotificationManager> notificationManagerProvider,
      Provider<PushNotificationSubscriptionManager> pushNotificationSubscriptionManagerProvider,
      Provider<InfoBarController> infoBarManagerProvider,
      Provider<AnalyticsTracker> analyticsProvider, Provider<Context> contextProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NavHandler> navHandlerFieldProvider) {
    return new EnableNotificationsViewModel_Factory(shouldOnBoardManagerProvider, notificationManagerProvider, pushNotificationSubscriptionManagerProvider, infoBarManagerProvider, analyticsProvider, contextProvider, accountsApiServiceProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, preferencesManagerProvider, appStateManagerProvider, sessionManagerProvider, navHandlerFieldProvider);
  }

  /**
   * Builds the view model from ready values. An instance made this way skips the seven
   * ViewModelInjector calls that get performs, so those members are not set by this class.
   */
  public static EnableNotificationsViewModel newInstance(
      ShouldOnBoardManager shouldOnBoardManager, TruthNotificationManager notificationManager,
      PushNotificationSubscriptionManager pushNotificationSubscriptionManager,
      InfoBarController infoBarManager, AnalyticsTracker analytics, Context context) {
    return new EnableNotificationsViewModel(shouldOnBoardManager, notificationManager, pushNotificationSubscriptionManager, infoBarManager, analytics, context);
  }
}
