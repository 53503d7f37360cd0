/*
 * Builds a FollowingViewModel in two stages on every get(): four provider values reach the
 * constructor through newInstance, then seven more are set on the new instance by static
 * ViewModelInjector methods. The providers are kept raw, so only the casts in get() check their
 * types. A provider holding the wrong type fails there with a ClassCastException rather than when
 * create() is called. AccountsApiService and SessionManager are each drawn from two distinct
 * providers, one for construction and one for injection, so whether both stages share one object
 * depends on the providers supplied.
 */
package com.torletor.app.features.profile.following;

import app.dispatch.aa.FollowingViewModel;

import app.session.SessionManager;

import androidx.lifecycle.SavedStateHandle;

import infobar.InfoBarController;

import accounts.AccountsApiService;
import relationships.UserRelationshipsCache;
import appstate.AppStateManager;
import app.groups.GroupRelationshipStore;
import app.navhost.NavHandler;
import app.preferences.PreferencesManager;

import app.common.base.ViewModelInjector;

import javax.inject.Provider;

public final class FollowingViewModel_Factory implements Provider<FollowingViewModel> {
  /**
   * Fields are split by stage: the first four supply constructor arguments, the last seven supply
   * the ViewModelInjector calls.
   */
  private final Provider savedStateHandleProvider;

  private final Provider accountsApiServiceProvider;

  private final Provider infoBarManagerProvider;

  private final Provider sessionManagerProvider;

  /**
   * Second AccountsApiService source, read only during injection and independent of
   * accountsApiServiceProvider.
   */
  private final Provider accountsApiServiceProvider2;

  private final Provider userRelationshipsCacheProvider;

  private final Provider groupRelationshipsCacheProvider;

  private final Provider preferencesManagerProvider;

  private final Provider appStateManagerProvider;

  /**
   * Second SessionManager source, read only by injectSessionManager, apart from the
   * sessionManagerProvider used for construction.
   */
  private final Provider sessionManagerProvider2;

  private final Provider navHandlerFieldProvider;

  /**
   * All parameters share the type Provider, so two swapped arguments still compile. The order here must
   * match create() and the casts in get().
   */
  private FollowingViewModel_Factory(Provider savedStateHandleProvider,
      Provider accountsApiServiceProvider,
      Provider infoBarManagerProvider,
      Provider sessionManagerProvider,
      Provider accountsApiServiceProvider2,
      Provider userRelationshipsCacheProvider,
      Provider groupRelationshipsCacheProvider,
      Provider preferencesManagerProvider,
      Provider appStateManagerProvider,
      Provider sessionManagerProvider2, Provider navHandlerFieldProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.accountsApiServiceProvider = accountsApiServiceProvider;
    this.infoBarManagerProvider = infoBarManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.accountsApiServiceProvider2 = accountsApiServiceProvider2;
    this.userRelationshipsCacheProvider = userRelationshipsCacheProvider;
    this.groupRelationshipsCacheProvider = groupRelationshipsCacheProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.sessionManagerProvider2 = sessionManagerProvider2;
    this.navHandlerFieldProvider = navHandlerFieldProvider;
  }

  @Override
  public FollowingViewModel get() {
    // Every call queries each of the eleven providers once and yields a fresh view model. The
    // constructor runs first because each injector method needs the instance it writes to.
    FollowingViewModel instance = newInstance((SavedStateHandle) savedStateHandleProvider.get(), (AccountsApiService) accountsApiServiceProvider.get(), (InfoBarController) infoBarManagerProvider.get(), (SessionManager) sessionManagerProvider.get());
    ViewModelInjector.injectAccountsApiService(instance, (AccountsApiService) accountsApiServiceProvider2.get());
    ViewModelInjector.injectUserRelationshipsCache(instance, (UserRelationshipsCache) userRelationshipsCacheProvider.get());
    ViewModelInjector.injectGroupRelationshipsCache(instance, (GroupRelationshipStore) groupRelationshipsCacheProvider.get());
    ViewModelInjector.injectPreferencesManager(instance, (PreferencesManager) preferencesManagerProvider.get());
    ViewModelInjector.injectAppStateManager(instance, (AppStateManager) appStateManagerProvider.get());
    ViewModelInjector.injectSessionManager(instance, (SessionManager) sessionManagerProvider2.get());
    ViewModelInjector.injectNavHandlerField(instance, (NavHandler) navHandlerFieldProvider.get());
    return instance;
  }

  /**
   * The constructor is private, so this is the public way to build the factory; it just keeps the
   * providers and resolves none of them until get().
   */
  public static FollowingViewModel_Factory create(
      Provider savedStateHandleProvider,
      Provider accountsApiServiceProvider,
      Provider infoBarManagerProvider,
      Provider sessionManagerProvider,
      Provider accountsApiServiceProvider2,
      Provider userRelationshipsCacheProvider,
      Provider groupRelationshipsCacheProvider,
      Provider preferencesManagerProvider,
      Provider appStateManagerProvider,
      Provider sessionManagerProvider2,
      Provider navHandlerFieldProvider) {
    return new FollowingViewModel_Factory(savedStateHandleProvider, accountsApiServiceProvider, infoBarManagerProvider, sessionManagerProvider, accountsApiServiceProvider2, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, preferencesManagerProvider, appStateManagerProvider, sessionManagerProvider2, navHandlerFieldProvider);
  }

  /**
   * Builds the view model without any ViewModelInjector calls, so using it alone leaves the seven
   * injected dependencies unset.
   */
  public static FollowingViewModel newInstance(SavedStateHandle savedStateHandle,
      AccountsApiService accountsApiService, InfoBarController infoBarManager,
      SessionManager sessionManager) {
    return new FollowingViewModel(savedStateHandle, accountsApiService, infoBarManager, sessionManager);
  }
}
