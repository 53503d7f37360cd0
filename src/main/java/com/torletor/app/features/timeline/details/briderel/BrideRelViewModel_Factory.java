/*
 * Supplies BrideRelViewModel instances from ten providers that are stored but not called until
 * needed. create is the only way to get the factory, and it only records the providers. Each get()
 * then reads the SavedStateHandle, StatusApi2 and InfoBarController providers to run the
 * BrideRelViewModel constructor through newInstance. Only then does it read the other seven and
 * pass their values to the static ViewModelInjector setters. Because those setters run after the
 * constructor returns, none of their values can reach code inside the BrideRelViewModel
 * constructor.
 */
package com.torletor.app.features.timeline.details.briderel;

import app.status.StatusApi2;

import app.briderel.BrideRelViewModel;

import androidx.lifecycle.SavedStateHandle;

import infobar.InfoBarController;

import app.common.base.ViewModelInjector;

import app.preferences.PreferencesManager;

import appstate.AppStateManager;

import app.session.SessionManager;

import app.groups.GroupRelationshipStore;

import accounts.AccountsApiService;

import relationships.UserRelationshipsCache;

import app.navhost.NavHandler;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() call returns a new BrideRelViewModel. Three dependencies go through its
 * constructor, and the remaining seven are applied afterwards through ViewModelInjector.
 */
public final class BrideRelViewModel_Factory implements Factory<BrideRelViewModel> {
  /**
   * Read first of all the providers on each get(), because Java evaluates newInstance's arguments
   * left to right: savedState, then statusApi, then infoBar.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<StatusApi2> statusApiServiceProvider;

  private final Provider<InfoBarController> infoBarManagerProvider;

  /**
   * This provider and the six after it feed only the ViewModelInjector setters in get(). None of
   * them reaches the constructor.
   */
  private final Provider<AccountsApiService> accountsApiServiceProvider;

  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider;

  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<NavHandler> navHandlerFieldProvider;

  @Override
  public BrideRelViewModel get() {
    // If any of the three providers throws here, newInstance is never reached, so no setter runs
    // and no instance escapes.
    BrideRelViewModel instance = newInstance(savedStateHandleProvider.get(), statusApiServiceProvider.get(), infoBarManagerProvider.get());
    // get() is called on every one of these fields once for each BrideRelViewModel built, in
    // the order shown.
    ViewModelInjector.setAccountsApiService(instance, accountsApiServiceProvider.get());
    ViewModelInjector.setUserRelationshipsCache(instance, userRelationshipsCacheProvider.get());
    ViewModelInjector.setGroupRelationshipsCache(instance, groupRelationshipsCacheProvider.get());
    ViewModelInjector.setPreferencesManager(instance, preferencesManagerProvider.get());
    ViewModelInjector.setAppStateManager(instance, appStateManagerProvider.get());
    ViewModelInjector.setSessionManager(instance, sessionManagerProvider.get());
    // This is the last step before the return. If an earlier provider or setter throws, this line
    // is skipped and the half-filled instance is dropped instead of returned.
    ViewModelInjector.setNavHandlerField(instance, navHandlerFieldProvider.get());
    return instance;
  }

  /**
   * The constructor is private, so outside code gets a factory only through create. It stores each
   * provider as given and calls none, so a null provider shows up only as a NullPointerException
   * on the first get().
   */
  private BrideRelViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<StatusApi2> statusApiServiceProvider,
      Provider<InfoBarController> infoBarManagerProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NavHandler> navHandlerFieldProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.statusApiServiceProvider = statusApiServiceProvider;
    this.infoBarManagerProvider = infoBarManagerProvider;
    this.accountsApiServiceProvider = accountsApiServiceProvider;
    this.userRelationshipsCacheProvider = userRelationshipsCacheProvider;
    this.groupRelationshipsCacheProvider = groupRelationshipsCacheProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.navHandlerFieldProvider = navHandlerFieldProvider;
  }

  /**
   * Arguments go straight to the private constructor in the same order. All ten provider types
   * differ from one another, so passing one in the wrong slot fails to compile rather than wiring
   * the wrong dependency.
   */
  public static BrideRelViewModel_Factory create(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<StatusApi2> statusApiServiceProvider,
      Provider<InfoBarController> infoBarManagerProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NavHandler> navHandlerFieldProvider) {
    return new BrideRelViewModel_Factory(savedStateHandleProvider, statusApiServiceProvider, infoBarManagerProvider, accountsApiServiceProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, preferencesManagerProvider, appStateManagerProvider, sessionManagerProvider, navHandlerFieldProvider);
  }

  /**
   * Builds a BrideRelViewModel from three values the caller already holds, with no providers
   * involved. Unlike get(), it never calls the seven ViewModelInjector setters, so anything
   * relying on them must be set by the caller.
   */
  public static BrideRelViewModel newInstance(SavedStateHandle savedStateHandle,
      StatusApi2 statusApiService, InfoBarController infoBarManager) {
    return new BrideRelViewModel(savedStateHandle, statusApiService, infoBarManager);
  }
}
