/*
 * Supplies a VotedByViewModel on each get() from fourteen stored providers, none of which is
 * called until then. get() reads seven of them to run the VotedByViewModel constructor through
 * newInstance, including a VotedByInteractors and an AdjustAttributionTracker. It then reads seven
 * more for the static ViewModelInjector setters. AccountsApiService and UserRelationshipsCache
 * each have two providers, one feeding the constructor and one feeding a setter. Whether both
 * sides receive the same object depends entirely on what create was given. As in the other
 * ViewModel factories here, setter values are applied only after the constructor has returned.
 */
package com.torletor.app.features.timeline.details.votedby;

import app.votedby.VotedByViewModel;

import androidx.lifecycle.SavedStateHandle;

import infobar.InfoBarController;

import app.common.base.ViewModelInjector;

import app.preferences.PreferencesManager;

import appstate.AppStateManager;

import app.session.SessionManager;

import app.groups.GroupRelationshipStore;

import accounts.AccountsApiService;

import relationships.UserRelationshipsCache;

import app.status.StatusApi2;

import app.votedby.VotedByInteractors;

import attribution.AdjustAttributionTracker;

import app.navhost.NavHandler;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class VotedByViewModel_Factory implements Factory<VotedByViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Feeds the AccountsApiService constructor argument. setAccountsApiService is fed separately by
   * accountsApiServiceProvider2.
   */
  private final Provider<AccountsApiService> accountsApiServiceProvider;

  /**
   * Feeds the constructor's UserRelationshipsCache. The setter uses
   * userRelationshipsCacheProvider2 instead.
   */
  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider;

  private final Provider<InfoBarController> infoBarManagerProvider;

  private final Provider<StatusApi2> statusApiServiceProvider;

  private final Provider<VotedByInteractors> votedByInteractorsProvider;

  private final Provider<AdjustAttributionTracker> adjustAttributionTrackerProvider;

  /**
   * Second AccountsApiService provider, read only for the ViewModelInjector setter after
   * construction.
   */
  private final Provider<AccountsApiService> accountsApiServiceProvider2;

  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider2;

  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<NavHandler> navHandlerFieldProvider;

  @Override
  public VotedByViewModel get() {
    // The seven providers are read left to right in parameter order, from savedState through
    // adjustAttributionTracker. A throw from any of them stops the build before an instance
    // exists.
    VotedByViewModel instance = newInstance(savedStateHandleProvider.get(), accountsApiServiceProvider.get(), userRelationshipsCacheProvider.get(), infoBarManagerProvider.get(), statusApiServiceProvider.get(), votedByInteractorsProvider.get(), adjustAttributionTrackerProvider.get());
    // This reads accountsApiServiceProvider2, not the provider used in the constructor call above.
    // Changing one provider therefore leaves the other side unchanged.
    ViewModelInjector.setAccountsApiService(instance, accountsApiServiceProvider2.get());
    ViewModelInjector.setUserRelationshipsCache(instance, userRelationshipsCacheProvider2.get());
    ViewModelInjector.setGroupRelationshipsCache(instance, groupRelationshipsCacheProvider.get());
    ViewModelInjector.setPreferencesManager(instance, preferencesManagerProvider.get());
    ViewModelInjector.setAppStateManager(instance, appStateManagerProvider.get());
    ViewModelInjector.setSessionManager(instance, sessionManagerProvider.get());
    // This is the final setter. Any exception from an earlier provider or setter skips it, and the
    // instance is never returned.
    ViewModelInjector.setNavHandlerField(instance, navHandlerFieldProvider.get());
    return instance;
  }

  /**
   * The constructor stores all fourteen providers without calling any. It is private, so create is
   * the only entry point.
   */
  private VotedByViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<InfoBarController> infoBarManagerProvider,
      Provider<StatusApi2> statusApiServiceProvider,
      Provider<VotedByInteractors> votedByInteractorsProvider,
      Provider<AdjustAttributionTracker> adjustAttributionTrackerProvider,
      Provider<AccountsApiService> accountsApiServiceProvider2,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider2,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NavHandler> navHandlerFieldProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.accountsApiServiceProvider = accountsApiServiceProvider;
    this.userRelationshipsCacheProvider = userRelationshipsCacheProvider;
    this.infoBarManagerProvider = infoBarManagerProvider;
    this.statusApiServiceProvider = statusApiServiceProvider;
    this.votedByInteractorsProvider = votedByInteractorsProvider;
    this.adjustAttributionTrackerProvider = adjustAttributionTrackerProvider;
    this.accountsApiServiceProvider2 = accountsApiServiceProvider2;
    this.userRelationshipsCacheProvider2 = userRelationshipsCacheProvider2;
    this.groupRelationshipsCacheProvider = groupRelationshipsCacheProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.navHandlerFieldProvider = navHandlerFieldProvider;
  }

  /**
   * The two AccountsApiService providers share a type, and so do the two UserRelationshipsCache
   * providers. Swapping arguments within either pair still compiles, and it silently changes which
   * provider feeds the constructor and which feeds the setter.
   */
  public static VotedByViewModel_Factory create(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<InfoBarController> infoBarManagerProvider,
      Provider<StatusApi2> statusApiServiceProvider,
      Provider<VotedByInteractors> votedByInteractorsProvider,
      Provider<AdjustAttributionTracker> adjustAttributionTrackerProvider,
      Provider<AccountsApiService> accountsApiServiceProvider2,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider2,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NavHandler> navHandlerFieldProvider) {
    return new VotedByViewModel_Factory(savedStateHandleProvider, accountsApiServiceProvider, userRelationshipsCacheProvider, infoBarManagerProvider, statusApiServiceProvider, votedByInteractorsProvider, adjustAttributionTrackerProvider, accountsApiServiceProvider2, userRelationshipsCacheProvider2, groupRelationshipsCacheProvider, preferencesManagerProvider, appStateManagerProvider, sessionManagerProvider, navHandlerFieldProvider);
  }

  /**
   * Calls only the VotedByViewModel constructor with seven caller-supplied values. The seven
   * ViewModelInjector setters that get() applies afterwards are not run for instances made here.
   */
  public static VotedByViewModel newInstance(SavedStateHandle savedStateHandle,
      AccountsApiService accountsApiService, UserRelationshipsCache userRelationshipsCache,
      InfoBarController infoBarManager, StatusApi2 statusApiService,
      VotedByInteractors votedByInteractors, AdjustAttributionTracker adjustAttributionTracker) {
    return new VotedByViewModel(savedStateHandle, accountsApiService, userRelationshipsCache, infoBarManager, statusApiService, votedByInteractors, adjustAttributionTracker);
  }
}
