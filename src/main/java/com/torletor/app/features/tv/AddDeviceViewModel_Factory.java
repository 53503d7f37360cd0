/*
 * Builds AddDeviceViewModel for a Dagger graph from ten stored providers. get() first constructs
 * the view model with a LinkDeviceUseCase, a SessionManager and a NavHandler. It then calls seven
 * ViewModelInjector setters for accounts, both caches, preferences, app state, session and
 * navigation. SessionManager and NavHandler each have two providers: one feeds the constructor and
 * the other a setter. The factory is reached only through create(), and nothing is cached, so each
 * get() returns a new instance.
 */
package com.torletor.app.features.tv;

import app.session.SessionManager;

import app.navhost.NavHandler;

import app.tv2.AddDeviceViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import devicelink.domain.LinkDeviceUseCase;

import app.common.base.ViewModelInjector;

import accounts.AccountsApiService;

import relationships.UserRelationshipsCache;

import app.groups.GroupRelationshipStore;

import app.preferences.PreferencesManager;

import appstate.AppStateManager;


public final class AddDeviceViewModel_Factory implements Factory<AddDeviceViewModel> {
  private final Provider<LinkDeviceUseCase> linkDeviceProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<NavHandler> navProvider;

  private final Provider<AccountsApiService> accountsApiServiceProvider;

  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider;

  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  /**
   * sessionManagerProvider2 feeds setSessionManager while sessionManagerProvider feeds the
   * constructor; the two values match only if the binding returns one shared instance.
   */
  private final Provider<SessionManager> sessionManagerProvider2;

  /**
   * navHandlerFieldProvider feeds setNavHandlerField while navProvider feeds the constructor, so
   * the view model can hold two different NavHandler objects when the binding is unscoped.
   */
  private final Provider<NavHandler> navHandlerFieldProvider;

  /**
   * Only stores providers; no dependency is resolved until get().
   */
  private AddDeviceViewModel_Factory(Provider<LinkDeviceUseCase> linkDeviceProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<NavHandler> navProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider2,
      Provider<NavHandler> navHandlerFieldProvider) {
    this.linkDeviceProvider = linkDeviceProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.navProvider = navProvider;
    this.accountsApiServiceProvider = accountsApiServiceProvider;
    this.userRelationshipsCacheProvider = userRelationshipsCacheProvider;
    this.groupRelationshipsCacheProvider = groupRelationshipsCacheProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.sessionManagerProvider2 = sessionManagerProvider2;
    this.navHandlerFieldProvider = navHandlerFieldProvider;
  }

  @Override
  public AddDeviceViewModel get() {
    // The three constructor arguments resolve left to right before any setter runs, so the seven
    // injected fields are still unset inside the AddDeviceViewModel constructor.
    AddDeviceViewModel instance = newInstance(linkDeviceProvider.get(), sessionManagerProvider.get(), navProvider.get());
    // Member injection of the base view model fields
    ViewModelInjector.setAccountsApiService(instance, accountsApiServiceProvider.get());
    ViewModelInjector.setUserRelationshipsCache(instance, userRelationshipsCacheProvider.get());
    ViewModelInjector.setGroupRelationshipsCache(instance, groupRelationshipsCacheProvider.get());
    ViewModelInjector.setPreferencesManager(instance, preferencesManagerProvider.get());
    ViewModelInjector.setAppStateManager(instance, appStateManagerProvider.get());
    // Uses the second SessionManager provider, not the one already passed to the constructor.
    ViewModelInjector.setSessionManager(instance, sessionManagerProvider2.get());
    ViewModelInjector.setNavHandlerField(instance, navHandlerFieldProvider.get());
    // There is no ViewModelFieldInjector stage here, unlike BrivoBexViewModel_Factory, so only the
    // seven ViewModelInjector fields are filled.
    return instance;
  }

  /**
   * Providers must be passed in the private constructor's order. The two SessionManager and two
   * NavHandler parameters share types, so swapping them compiles but routes values to the wrong
   * slot.
   */
  public static AddDeviceViewModel_Factory create(Provider<LinkDeviceUseCase> linkDeviceProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<NavHandler> navProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider2,
      Provider<NavHandler> navHandlerFieldProvider) {
    return new AddDeviceViewModel_Factory(linkDeviceProvider, sessionManagerProvider, navProvider, accountsApiServiceProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, preferencesManagerProvider, appStateManagerProvider, sessionManagerProvider2, navHandlerFieldProvider);
  }

  /**
   * Constructor stage only; the seven setter-injected fields stay unset on the returned object.
   */
  public static AddDeviceViewModel newInstance(LinkDeviceUseCase linkDevice,
      SessionManager sessionManager, NavHandler nav) {
    return new AddDeviceViewModel(linkDevice, sessionManager, nav);
  }
}
