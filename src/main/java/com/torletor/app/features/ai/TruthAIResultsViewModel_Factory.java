/*
 * Supplies TruthAIResultsViewModel objects in two stages: newInstance builds the view model from
 * three constructor dependencies (AI results interactors, an InfoBarManager and a Context), and
 * get() then hands eight more values to ViewModelMembersInjector, one call per dependency, before
 * returning the object. create() stores all eleven providers, and each get() reads every one of
 * them once. Callers that use newInstance directly receive a view model on which none of the eight
 * injector calls has run.
 */
package com.torletor.app.features.ai;

import accounts.AccountsApiService;
import relationships.UserRelationshipsCache;

import ai.TruthAIResultsViewModel;

import android.content.Context;

import appdata.SessionManager;

import appstate.AppStateManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import app.preferences.PreferencesManager;

import di.Provider;

import groups.GroupsRelationshipsCache;

import infobar.InfoBarManager;

import interactors.AIResultsInteractors;

import navigation.NavHandler;

import viewmodel.ViewModelMembersInjector;

public final class TruthAIResultsViewModel_Factory implements Provider<TruthAIResultsViewModel> {
  private final Provider<AIResultsInteractors> aiInteractorsProvider;

  private final Provider<InfoBarManager> infoBarManagerProvider;

  private final Provider<Context> contextProvider;

  /**
   * This and the seven providers after it feed ViewModelMembersInjector in get(), not the
   * constructor.
   */
  private final Provider<AccountsApiService> accountsApiServiceProvider;

  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider;

  private final Provider<GroupsRelationshipsCache> groupRelationshipsCacheProvider;

  /**
   * PreferencesManager, AppStateManager, SessionManager and FirebaseAnalytics all arrive after the
   * constructor returns, so the constructor cannot reach them through these injected values.
   */
  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  /**
   * Paired with injectNavHandlerField in get(), the last injection step.
   */
  private final Provider<NavHandler> navHandlerFieldProvider;

  /**
   * Private, so the factory is reached through create(); it only stores the providers and reads
   * none of them.
   */
  private TruthAIResultsViewModel_Factory(Provider<AIResultsInteractors> aiInteractorsProvider,
      Provider<InfoBarManager> infoBarManagerProvider, Provider<Context> contextProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupsRelationshipsCache> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<NavHandler> navHandlerFieldProvider) {
    this.aiInteractorsProvider = aiInteractorsProvider;
    this.infoBarManagerProvider = infoBarManagerProvider;
    this.contextProvider = contextProvider;
    this.accountsApiServiceProvider = accountsApiServiceProvider;
    this.userRelationshipsCacheProvider = userRelationshipsCacheProvider;
    this.groupRelationshipsCacheProvider = groupRelationshipsCacheProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.navHandlerFieldProvider = navHandlerFieldProvider;
  }

  @Override
  public TruthAIResultsViewModel get() {
    // Only the three constructor providers are read here; the other eight are read one per
    // injector call below, so the view model exists before any of them is obtained.
    TruthAIResultsViewModel instance = newInstance(aiInteractorsProvider.get(), infoBarManagerProvider.get(), contextProvider.get());
    // Remaining dependencies are field-injected after construction.
    ViewModelMembersInjector.injectAccountsApiService(instance, accountsApiServiceProvider.get());
    ViewModelMembersInjector.injectUserRelationshipsCache(instance, userRelationshipsCacheProvider.get());
    ViewModelMembersInjector.injectGroupRelationshipsCache(instance, groupRelationshipsCacheProvider.get());
    ViewModelMembersInjector.injectPreferencesManager(instance, preferencesManagerProvider.get());
    ViewModelMembersInjector.injectAppStateManager(instance, appStateManagerProvider.get());
    ViewModelMembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
    ViewModelMembersInjector.injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
    ViewModelMembersInjector.injectNavHandlerField(instance, navHandlerFieldProvider.get());
    // Returned only after all eight injections run; if a provider throws, the partly set-up view
    // model is dropped and the exception reaches the caller.
    return instance;
  }

  /**
   * The eleven providers must be given in this order; the constructor stores them one to one, and
   * only the first three reach newInstance.
   */
  public static TruthAIResultsViewModel_Factory create(
      Provider<AIResultsInteractors> aiInteractorsProvider,
      Provider<InfoBarManager> infoBarManagerProvider, Provider<Context> contextProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupsRelationshipsCache> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<NavHandler> navHandlerFieldProvider) {
    return new TruthAIResultsViewModel_Factory(aiInteractorsProvider, infoBarManagerProvider, contextProvider, accountsApiServiceProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, preferencesManagerProvider, appStateManagerProvider, sessionManagerProvider, firebaseAnalyticsProvider, navHandlerFieldProvider);
  }

  /**
   * Takes only the constructor dependencies; the values that get() injects stay unset on an object
   * made here.
   */
  public static TruthAIResultsViewModel newInstance(AIResultsInteractors aiInteractors,
      InfoBarManager infoBarManager, Context context) {
    return new TruthAIResultsViewModel(aiInteractors, infoBarManager, context);
  }
}
