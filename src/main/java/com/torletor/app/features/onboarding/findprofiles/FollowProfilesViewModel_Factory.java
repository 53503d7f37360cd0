/*
 * Builds a FollowProfilesViewModel from thirteen providers, of which three types appear twice:
 * AccountsApiService, UserRelationshipsCache and SessionManager. For each of these, the unsuffixed
 * provider feeds the constructor through newInstance and the one ending in 2 feeds the matching
 * ViewModelInjector call. One view model therefore gets two separate fetches of each such type,
 * which may or may not be the same object. get constructs first, then injects seven members in a
 * fixed order, and each call returns a new instance.
 */
package com.torletor.app.features.onboarding.findprofiles;

import app.common.base.ViewModelInjector;
import app.compose.lambdas2.FollowProfilesViewModel;
import app.preferences.PreferencesManager;
import app.session.SessionManager;
import analytics.AnalyticsTracker;
import suggestions.SuggestionsService;
import app.groups.GroupRelationshipStore;
import app.navhost.NavHandler;
import appstate.AppStateManager;
import infobar.InfoBarController;
import accounts.AccountsApiService;
import relationships.UserRelationshipsCache;
import javax.inject.Provider;

public final class FollowProfilesViewModel_Factory implements Provider<FollowProfilesViewModel> {
  private final Provider<InfoBarController> infoBarManagerProvider;

  private final Provider<SuggestionsService> suggestionsApiServiceProvider;

  private final Provider<AccountsApiService> accountsApiServiceProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  /**
   * Same type as accountsApiServiceProvider, but used only for member injection and never for the
   * constructor.
   */
  private final Provider<AccountsApiService> accountsApiServiceProvider2;

  /**
   * Used only by injectUserRelationshipsCache; userRelationshipsCacheProvider is the one passed to
   * the constructor.
   */
  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider2;

  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  /**
   * Used only by injectSessionManager; sessionManagerProvider is the one passed to the
   * constructor.
   */
  private final Provider<SessionManager> sessionManagerProvider2;

  private final Provider<NavHandler> navHandlerFieldProvider;

  @Override
  public FollowProfilesViewModel get() {
    // Only unsuffixed providers are used here. Swapping in a 2 provider would still compile
    // because the types match, so the split between constructor and injection rests only on which
    // field is named.
    FollowProfilesViewModel instance = newInstance(infoBarManagerProvider.get(), suggestionsApiServiceProvider.get(), accountsApiServiceProvider.get(), sessionManagerProvider.get(), userRelationshipsCacheProvider.get(), analyticsProvider.get());
    // From here on the duplicated types come from the suffixed providers. For example,
    // accountsApiServiceProvider2.get() is a second call, separate from the
    // accountsApiServiceProvider.get() above.
    ViewModelInjector.injectAccountsApiService(instance, accountsApiServiceProvider2.get());
    ViewModelInjector.injectUserRelationshipsCache(instance, userRelationshipsCacheProvider2.get());
    ViewModelInjector.injectGroupRelationshipsCache(instance, groupRelationshipsCacheProvider.get());
    ViewModelInjector.injectPreferencesManager(instance, preferencesManagerProvider.get());
    ViewModelInjector.injectAppStateManager(instance, appStateManagerProvider.get());
    ViewModelInjector.injectSessionManager(instance, sessionManagerProvider2.get());
    ViewModelInjector.injectNavHandlerField(instance, navHandlerFieldProvider.get());
    // Not cached; each get call builds and injects a fresh view model.
    return instance;
  }

  /**
   * Arguments 3 and 7, 4 and 12, and 5 and 8 share a type pairwise, so exchanging either member of
   * a pair still compiles but routes providers to the wrong slot.
   */
  private FollowProfilesViewModel_Factory(Provider<InfoBarController> infoBarManagerProvider,
      Provider<SuggestionsService> suggestionsApiServiceProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<AccountsApiService> accountsApiServiceProvider2,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider2,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider2,
      Provider<NavHandler> navHandlerFieldProvider) {
    this.infoBarManagerProvider = infoBarManagerProvider;
    this.suggestionsApiServiceProvider = suggestionsApiServiceProvider;
    this.accountsApiServiceProvider = accountsApiServiceProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.userRelationshipsCacheProvider = userRelationshipsCacheProvider;
    this.analyticsProvider = analyticsProvider;
    this.accountsApiServiceProvider2 = accountsApiServiceProvider2;
    this.userRelationshipsCacheProvider2 = userRelationshipsCacheProvider2;
    this.groupRelationshipsCacheProvider = groupRelationshipsCacheProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.sessionManagerProvider2 = sessionManagerProvider2;
    this.navHandlerFieldProvider = navHandlerFieldProvider;
  }

  /**
   * Keeps the constructor's exact argument order and calls no provider; the same-type pairs make
   * that order the only guard.
   */
  public static FollowProfilesViewModel_Factory create(
      Provider<InfoBarController> infoBarManagerProvider,
      Provider<SuggestionsService> suggestionsApiServiceProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<AccountsApiService> accountsApiServiceProvider2,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider2,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider2,
      Provider<NavHandler> navHandlerFieldProvider) {
    return new FollowProfilesViewModel_Factory(infoBarManagerProvider, suggestionsApiServiceProvider, accountsApiServiceProvider, sessionManagerProvider, userRelationshipsCacheProvider, analyticsProvider, accountsApiServiceProvider2, userRelationshipsCacheProvider2, groupRelationshipsCacheProvider, preferencesManagerProvider, appStateManagerProvider, sessionManagerProvider2, navHandlerFieldProvider);
  }

  /**
   * Builds the view model from ready values without the seven member injections that get adds
   * afterwards.
   */
  public static FollowProfilesViewModel newInstance(InfoBarController infoBarManager,
      SuggestionsService suggestionsApiService, AccountsApiService accountsApiService,
      SessionManager sessionManager, UserRelationshipsCache userRelationshipsCache,
      AnalyticsTracker analytics) {
    return new FollowProfilesViewModel(infoBarManager, suggestionsApiService, accountsApiService, sessionManager, userRelationshipsCache, analytics);
  }
}
