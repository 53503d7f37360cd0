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

import navigation.NavHandler;

import oe.d_2;

/**
 * Each get() call returns a new VotedByViewModel. AccountsApiService and UserRelationshipsCache
 * each appear twice: the plain fields feed the constructor, and the fields ending in 2 feed the
 * ViewModelInjector setters.
 */
public final class VotedByViewModel_Factory implements d_2<VotedByViewModel> {
  private final d_2<SavedStateHandle> savedStateHandleProvider;

  private final d_2<AccountsApiService> accountsApiServiceProvider;

  private final d_2<UserRelationshipsCache> userRelationshipsCacheProvider;

  private final d_2<InfoBarController> infoBarManagerProvider;

  private final d_2<StatusApi2> statusApiServiceProvider;

  private final d_2<VotedByInteractors> votedByInteractorsProvider;

  private final d_2<AdjustAttributionTracker> adjustAttributionTrackerProvider;

  /**
   * This has the same type as accountsApiServiceProvider, so swapping the two in create or the
   * constructor still compiles. Only the positional order keeps them apart.
   */
  private final d_2<AccountsApiService> accountsApiServiceProvider2;

  private final d_2<UserRelationshipsCache> userRelationshipsCacheProvider2;

  private final d_2<GroupRelationshipStore> groupRelationshipsCacheProvider;

  private final d_2<PreferencesManager> preferencesManagerProvider;

  private final d_2<AppStateManager> appStateManagerProvider;

  private final d_2<SessionManager> sessionManagerProvider;

  private final d_2<NavHandler> navHandlerFieldProvider;

  @Override
  public VotedByViewModel get() {
    // Seven values go to the constructor in this fixed order. The instance has to exist before any
    // of the setters below can be applied.
    VotedByViewModel instance = newInstance(savedStateHandleProvider.get(), accountsApiServiceProvider.get(), userRelationshipsCacheProvider.get(), infoBarManagerProvider.get(), statusApiServiceProvider.get(), votedByInteractorsProvider.get(), adjustAttributionTrackerProvider.get());
    // Reads the second AccountsApiService field. If the two fields yield different objects, the
    // constructor argument and this setter value differ too; the same holds for
    // UserRelationshipsCache on the next line.
    ViewModelInjector.setAccountsApiService(instance, accountsApiServiceProvider2.get());
    ViewModelInjector.setUserRelationshipsCache(instance, userRelationshipsCacheProvider2.get());
    ViewModelInjector.setGroupRelationshipsCache(instance, groupRelationshipsCacheProvider.get());
    ViewModelInjector.setPreferencesManager(instance, preferencesManagerProvider.get());
    ViewModelInjector.setAppStateManager(instance, appStateManagerProvider.get());
    ViewModelInjector.setSessionManager(instance, sessionManagerProvider.get());
    ViewModelInjector.setNavHandlerField(instance, navHandlerFieldProvider.get());
    return instance;
  }

  /**
   * Takes fourteen positional parameters. With two pairs of repeated types, only the order tells
   * the constructor copy apart from the setter copy.
   */
  private VotedByViewModel_Factory(d_2<SavedStateHandle> savedStateHandleProvider,
      d_2<AccountsApiService> accountsApiServiceProvider,
      d_2<UserRelationshipsCache> userRelationshipsCacheProvider,
      d_2<InfoBarController> infoBarManagerProvider,
      d_2<StatusApi2> statusApiServiceProvider,
      d_2<VotedByInteractors> votedByInteractorsProvider,
      d_2<AdjustAttributionTracker> adjustAttributionTrackerProvider,
      d_2<AccountsApiService> accountsApiServiceProvider2,
      d_2<UserRelationshipsCache> userRelationshipsCacheProvider2,
      d_2<GroupRelationshipStore> groupRelationshipsCacheProvider,
      d_2<PreferencesManager> preferencesManagerProvider,
      d_2<AppStateManager> appStateManagerProvider,
      d_2<SessionManager> sessionManagerProvider,
      d_2<NavHandler> navHandlerFieldProvider) {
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

  public static VotedByViewModel_Factory create(d_2<SavedStateHandle> savedStateHandleProvider,
      d_2<AccountsApiService> accountsApiServiceProvider,
      d_2<UserRelationshipsCache> userRelationshipsCacheProvider,
      d_2<InfoBarController> infoBarManagerProvider,
      d_2<StatusApi2> statusApiServiceProvider,
      d_2<VotedByInteractors> votedByInteractorsProvider,
      d_2<AdjustAttributionTracker> adjustAttributionTrackerProvider,
      d_2<AccountsApiService> accountsApiServiceProvider2,
      d_2<UserRelationshipsCache> userRelationshipsCacheProvider2,
      d_2<GroupRelationshipStore> groupRelationshipsCacheProvider,
      d_2<PreferencesManager> preferencesManagerProvider,
      d_2<AppStateManager> appStateManagerProvider,
      d_2<SessionManager> sessionManagerProvider,
      d_2<NavHandler> navHandlerFieldProvider) {
    return new VotedByViewModel_Factory(savedStateHandleProvider, accountsApiServiceProvider, userRelationshipsCacheProvider, infoBarManagerProvider, statusApiServiceProvider, votedByInteractorsProvider, adjustAttributionTrackerProvider, accountsApiServiceProvider2, userRelationshipsCacheProvider2, groupRelationshipsCacheProvider, preferencesManagerProvider, appStateManagerProvider, sessionManagerProvider, navHandlerFieldProvider);
  }

  /**
   * Skips the seven ViewModelInjector setters, so an instance built here gets none of those values
   * from this factory.
   */
  public static VotedByViewModel newInstance(SavedStateHandle savedStateHandle,
      AccountsApiService accountsApiService, UserRelationshipsCache userRelationshipsCache,
      InfoBarController infoBarManager, StatusApi2 statusApiService,
      VotedByInteractors votedByInteractors, AdjustAttributionTracker adjustAttributionTracker) {
    return new VotedByViewModel(savedStateHandle, accountsApiService, userRelationshipsCache, infoBarManager, statusApiService, votedByInteractors, adjustAttributionTracker);
  }
}
