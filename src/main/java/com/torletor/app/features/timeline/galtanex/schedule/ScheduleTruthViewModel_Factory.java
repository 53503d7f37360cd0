/*
 * Builds ScheduleTruthViewModel for injection. get passes a SavedStateHandle and a navigation
 * handler to the constructor through newInstance, then sets seven shared dependencies on the new
 * instance with ViewModelInjector setters. Two of the nine providers supply NavHandler, one for
 * the constructor and one for the field setter. Each get call asks each provider once.
 */
package com.torletor.app.features.timeline.galtanex.schedule;

import androidx.lifecycle.SavedStateHandle;

import accounts.AccountsApiService;
import appstate.AppStateManager;
import app.common.base.ViewModelInjector;
import app.groups.GroupRelationshipStore;
import app.navhost.NavHandler;
import app.preferences.PreferencesManager;
import relationships.UserRelationshipsCache;
import app.schedule.ScheduleTruthViewModel;
import app.session.SessionManager;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class ScheduleTruthViewModel_Factory implements Factory<ScheduleTruthViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * This is navhost.NavHandler, used by the constructor. navHandlerProvider2 is
   * NavHandler and feeds the injected field. The types differ, so the two providers
   * cannot be swapped.
   */
  private final Provider<NavHandler> navHandlerProvider;

  private final Provider<AccountsApiService> accountsApiServiceProvider;

  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider;

  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  /**
   * Declared as Provider<NavHandler>, the same type as navHandlerProvider, so the compiler does
   * not keep the two apart. Their positions in create and the constructor are what route
   * navHandlerProvider to the constructor and this one to setNavHandlerField.
   */
  private final Provider<NavHandler> navHandlerProvider2;

  private ScheduleTruthViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<NavHandler> navHandlerProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NavHandler> navHandlerProvider2) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.navHandlerProvider = navHandlerProvider;
    this.accountsApiServiceProvider = accountsApiServiceProvider;
    this.userRelationshipsCacheProvider = userRelationshipsCacheProvider;
    this.groupRelationshipsCacheProvider = groupRelationshipsCacheProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.navHandlerProvider2 = navHandlerProvider2;
  }

  @Override
  public ScheduleTruthViewModel get() {
    // The constructor receives navHandlerProvider's value. The field injected below comes from a
    // separate get on navHandlerProvider2, so the two can be different objects if their bindings
    // differ.
    ScheduleTruthViewModel instance = newInstance(savedStateHandleProvider.get(), navHandlerProvider.get());
    // Field injection of the shared view-model dependencies
    ViewModelInjector.setAccountsApiService(instance, accountsApiServiceProvider.get());
    ViewModelInjector.setUserRelationshipsCache(instance, userRelationshipsCacheProvider.get());
    ViewModelInjector.setGroupRelationshipsCache(instance, groupRelationshipsCacheProvider.get());
    ViewModelInjector.setPreferencesManager(instance, preferencesManagerProvider.get());
    ViewModelInjector.setAppStateManager(instance, appStateManagerProvider.get());
    ViewModelInjector.setSessionManager(instance, sessionManagerProvider.get());
    // The field setter takes NavHandler, separate from the navhost handler already
    // passed to the constructor.
    ViewModelInjector.setNavHandlerField(instance, navHandlerProvider2.get());
    // Returned only after all seven setters have run, so get never hands out an instance missing
    // the injected fields.
    return instance;
  }

  /**
   * The second and ninth parameters share a type. Passing them in the wrong order still compiles
   * and silently swaps which handler the constructor gets and which one the field gets.
   */
  public static ScheduleTruthViewModel_Factory create(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<NavHandler> navHandlerProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NavHandler> navHandlerProvider2) {
    return new ScheduleTruthViewModel_Factory(savedStateHandleProvider, navHandlerProvider, accountsApiServiceProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, preferencesManagerProvider, appStateManagerProvider, sessionManagerProvider, navHandlerProvider2);
  }

  /**
   * Sets no injected fields. A view model built directly here has only its two constructor
   * arguments until the ViewModelInjector setters are called.
   */
  public static ScheduleTruthViewModel newInstance(SavedStateHandle savedStateHandle, NavHandler navHandler) {
    return new ScheduleTruthViewModel(savedStateHandle, navHandler);
  }
}
