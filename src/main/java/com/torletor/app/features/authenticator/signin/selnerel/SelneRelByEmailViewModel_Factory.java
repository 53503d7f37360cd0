/*
 * Builds a SelneRelByEmailViewModel. get() draws a SavedStateHandle, a NavHandler, an
 * InfoBarManager, a PreferencesHolder, a SelneRelService and an AnalyticsTracker for the
 * constructor through newInstance. It then hands seven further values, ending with a second
 * NavHandler, to ViewModelInjector methods in a fixed order. The private constructor is reachable
 * only through create, which stores the thirteen providers without resolving any. Construction
 * must come before injection because each inject call takes the finished instance.
 */
package com.torletor.app.features.authenticator.signin.selnerel;

import analytics.AnalyticsTracker;

import androidx.lifecycle.SavedStateHandle;

import app.common.base.ViewModelInjector;

import app.navhost.NavHandler;

import app.groups.GroupRelationshipStore;

import app.preferences.PreferencesHolder;

import app.preferences.PreferencesManager;

import app.selnerel.SelneRelService;

import app.session.SessionManager;

import appstate.AppStateManager;

import infobar.InfoBarManager;

import accounts.AccountsApiService;

import relationships.UserRelationshipsCache;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a SelneRelByEmailViewModel on each get() call. Six dependencies go through the
 * constructor, and seven shared ones are set afterwards through ViewModelInjector. Whether a
 * dependency is shared between calls depends on how its provider is bound.
 */
public final class SelneRelByEmailViewModel_Factory implements Factory<SelneRelByEmailViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Feeds the constructor's NavHandler. navHandlerFieldProvider, of the same type, feeds
   * injectNavHandlerField, and a single get() asks both, possibly receiving one object twice or
   * two different objects.
   */
  private final Provider<NavHandler> navHandlerProvider;

  private final Provider<InfoBarManager> infoBarManagerProvider;

  /**
   * Its value reaches the constructor as the fourth argument, under the parameter name
   * resetPasswordRepository.
   */
  private final Provider<PreferencesHolder> resetPasswordRepositoryProvider;

  private final Provider<SelneRelService> selneRelApiServiceProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<AccountsApiService> accountsApiServiceProvider;

  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider;

  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  /**
   * NavHandler is a different type from the imported NavHandler passed to the
   * constructor, hence the qualified name.
   */
  private final Provider<NavHandler> navHandlerFieldProvider;

  /**
   * Thirteen positional parameters in the same order as create. The second and last are both
   * Provider<NavHandler>, so exchanging them compiles and routes each handler to the other's slot
   * without any error.
   */
  private SelneRelByEmailViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<NavHandler> navHandlerProvider, Provider<InfoBarManager> infoBarManagerProvider,
      Provider<PreferencesHolder> resetPasswordRepositoryProvider,
      Provider<SelneRelService> selneRelApiServiceProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NavHandler> navHandlerFieldProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.navHandlerProvider = navHandlerProvider;
    this.infoBarManagerProvider = infoBarManagerProvider;
    this.resetPasswordRepositoryProvider = resetPasswordRepositoryProvider;
    this.selneRelApiServiceProvider = selneRelApiServiceProvider;
    this.analyticsProvider = analyticsProvider;
    this.accountsApiServiceProvider = accountsApiServiceProvider;
    this.userRelationshipsCacheProvider = userRelationshipsCacheProvider;
    this.groupRelationshipsCacheProvider = groupRelationshipsCacheProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.navHandlerFieldProvider = navHandlerFieldProvider;
  }

  @Override
  public SelneRelByEmailViewModel get() {
    // These six values are all the constructor receives. The seven injections that follow happen
    // after it returns, so constructor code cannot depend on them.
    SelneRelByEmailViewModel instance = newInstance(savedStateHandleProvider.get(), navHandlerProvider.get(), infoBarManagerProvider.get(), resetPasswordRepositoryProvider.get(), selneRelApiServiceProvider.get(), analyticsProvider.get());
    // Member injection of the shared dependencies
    ViewModelInjector.injectAccountsApiService(instance, accountsApiServiceProvider.get());
    ViewModelInjector.injectUserRelationshipsCache(instance, userRelationshipsCacheProvider.get());
    ViewModelInjector.injectGroupRelationshipsCache(instance, groupRelationshipsCacheProvider.get());
    ViewModelInjector.injectPreferencesManager(instance, preferencesManagerProvider.get());
    ViewModelInjector.injectAppStateManager(instance, appStateManagerProvider.get());
    ViewModelInjector.injectSessionManager(instance, sessionManagerProvider.get());
    ViewModelInjector.injectNavHandlerField(instance, navHandlerFieldProvider.get());
    // Reached only if every injection succeeds. An exception from a provider or injector call
    // exits get(), and the partly set instance is discarded.
    return instance;
  }

  /**
   * Creates the factory from providers alone. No get() is called here, so resolution of every
   * dependency waits until the factory's own get().
   */
  public static SelneRelByEmailViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<NavHandler> navHandlerProvider,
      Provider<InfoBarManager> infoBarManagerProvider,
      Provider<PreferencesHolder> resetPasswordRepositoryProvider,
      Provider<SelneRelService> selneRelApiServiceProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NavHandler> navHandlerFieldProvider) {
    return new SelneRelByEmailViewModel_Factory(savedStateHandleProvider, navHandlerProvider, infoBarManagerProvider, resetPasswordRepositoryProvider, selneRelApiServiceProvider, analyticsProvider, accountsApiServiceProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, preferencesManagerProvider, appStateManagerProvider, sessionManagerProvider, navHandlerFieldProvider);
  }

  /**
   * Builds the view model from six ready values and applies none of the member injections that
   * get() performs, so the returned object lacks those seven dependencies.
   */
  public static SelneRelByEmailViewModel newInstance(SavedStateHandle savedStateHandle,
      NavHandler navHandler, InfoBarManager infoBarManager,
      PreferencesHolder resetPasswordRepository,
      SelneRelService selneRelApiService, AnalyticsTracker analytics) {
    return new SelneRelByEmailViewModel(savedStateHandle, navHandler, infoBarManager, resetPasswordRepository, selneRelApiService, analytics);
  }
}
