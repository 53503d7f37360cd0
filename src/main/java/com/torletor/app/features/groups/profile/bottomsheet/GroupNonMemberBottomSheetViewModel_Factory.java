/*
 * Builds a GroupNonMemberBottomSheetViewModel each time get() is called. Seven dependencies go to
 * its constructor through newInstance, and seven more are pushed in afterwards through
 * ViewModelInjector setters. The factory only stores providers and resolves none of them until
 * get() runs, so every request reads each provider afresh. The private constructor is reached only
 * through create, which passes its fourteen providers through unchanged. Four dependency types are
 * held twice, once for the constructor and once for a setter, and each copy is resolved by its own
 * provider call.
 */
package com.torletor.app.features.groups.profile.bottomsheet;

import appstate.AppStateManager;

import app.navhost.NavHandler;

import androidx.lifecycle.SavedStateHandle;

import app.common.base.ViewModelInjector;

import app.groups.report.GroupNonMemberBottomSheetViewModel;

import app.groups.GroupRelationshipStore;

import sheetinteractors.GroupNonMemberBottomSheetInteractors;

import app.preferences.PreferencesManager;

import app.session.SessionManager;

import infobar.InfoBarManager;

import accounts.AccountsApiService;

import relationships.UserRelationshipsCache;


import javax.inject.Provider;

public final class GroupNonMemberBottomSheetViewModel_Factory implements Provider<GroupNonMemberBottomSheetViewModel> {
  /**
   * Feeds the constructor. groupRelationshipsCacheProvider2 is a separate source of the same type
   * that feeds the setter.
   */
  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider;

  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<NavHandler> navHandlerProvider;

  private final Provider<GroupNonMemberBottomSheetInteractors> interactorsProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<InfoBarManager> infoBarManagerProvider;

  private final Provider<AccountsApiService> accountsApiServiceProvider;

  /**
   * This second UserRelationshipsCache source is read only for setUserRelationshipsCache. Whether
   * it yields the same object as userRelationshipsCacheProvider depends on how that binding is
   * scoped, and nothing here controls that.
   */
  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider2;

  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider2;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  /**
   * This second AppStateManager source is used only by setAppStateManager, apart from the
   * constructor's appStateManagerProvider.
   */
  private final Provider<AppStateManager> appStateManagerProvider2;

  private final Provider<SessionManager> sessionManagerProvider;

  /**
   * Feeds setNavHandlerField, while navHandlerProvider feeds the constructor.
   */
  private final Provider<NavHandler> navHandlerFieldProvider;

  /**
   * Parameters are positional and some share a generic type. Swapping, for example, the two
   * GroupRelationshipStore providers still compiles but sends the constructor's value to the
   * setter and the setter's value to the constructor.
   */
  private GroupNonMemberBottomSheetViewModel_Factory(
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<NavHandler> navHandlerProvider,
      Provider<GroupNonMemberBottomSheetInteractors> interactorsProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<InfoBarManager> infoBarManagerProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider2,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider2,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider2,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NavHandler> navHandlerFieldProvider) {
    this.groupRelationshipsCacheProvider = groupRelationshipsCacheProvider;
    this.userRelationshipsCacheProvider = userRelationshipsCacheProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.navHandlerProvider = navHandlerProvider;
    this.interactorsProvider = interactorsProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.infoBarManagerProvider = infoBarManagerProvider;
    this.accountsApiServiceProvider = accountsApiServiceProvider;
    this.userRelationshipsCacheProvider2 = userRelationshipsCacheProvider2;
    this.groupRelationshipsCacheProvider2 = groupRelationshipsCacheProvider2;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.appStateManagerProvider2 = appStateManagerProvider2;
    this.sessionManagerProvider = sessionManagerProvider;
    this.navHandlerFieldProvider = navHandlerFieldProvider;
  }

  @Override
  public GroupNonMemberBottomSheetViewModel get() {
    // Construction must come first because every setter below needs the finished instance. The
    // arguments follow newInstance's parameter order exactly.
    GroupNonMemberBottomSheetViewModel instance = newInstance(groupRelationshipsCacheProvider.get(), userRelationshipsCacheProvider.get(), appStateManagerProvider.get(), navHandlerProvider.get(), interactorsProvider.get(), savedStateHandleProvider.get(), infoBarManagerProvider.get());
    // Each of these seven values is fetched only after construction, so the constructor never
    // receives any of them and cannot rely on them.
    ViewModelInjector.setAccountsApiService(instance, accountsApiServiceProvider.get());
    ViewModelInjector.setUserRelationshipsCache(instance, userRelationshipsCacheProvider2.get());
    ViewModelInjector.setGroupRelationshipsCache(instance, groupRelationshipsCacheProvider2.get());
    ViewModelInjector.setPreferencesManager(instance, preferencesManagerProvider.get());
    ViewModelInjector.setAppStateManager(instance, appStateManagerProvider2.get());
    ViewModelInjector.setSessionManager(instance, sessionManagerProvider.get());
    ViewModelInjector.setNavHandlerField(instance, navHandlerFieldProvider.get());
    // A new view model is returned on every call, and this factory keeps no reference to it.
    return instance;
  }

  /**
   * Does no checks, so a null provider shows up only when get() calls it, as a
   * NullPointerException.
   */
  public static GroupNonMemberBottomSheetViewModel_Factory create(
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<NavHandler> navHandlerProvider,
      Provider<GroupNonMemberBottomSheetInteractors> interactorsProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<InfoBarManager> infoBarManagerProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider2,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider2,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider2,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NavHandler> navHandlerFieldProvider) {
    return new GroupNonMemberBottomSheetViewModel_Factory(groupRelationshipsCacheProvider, userRelationshipsCacheProvider, appStateManagerProvider, navHandlerProvider, interactorsProvider, savedStateHandleProvider, infoBarManagerProvider, accountsApiServiceProvider, userRelationshipsCacheProvider2, groupRelationshipsCacheProvider2, preferencesManagerProvider, appStateManagerProvider2, sessionManagerProvider, navHandlerFieldProvider);
  }

  /**
   * Runs the constructor alone. A view model built directly through this method lacks the seven
   * setter-injected dependencies that get() adds.
   */
  public static GroupNonMemberBottomSheetViewModel newInstance(
      GroupRelationshipStore groupRelationshipsCache, UserRelationshipsCache userRelationshipsCache,
      AppStateManager appStateManager, NavHandler navHandler, GroupNonMemberBottomSheetInteractors interactors,
      SavedStateHandle savedStateHandle, InfoBarManager infoBarManager) {
    return new GroupNonMemberBottomSheetViewModel(groupRelationshipsCache, userRelationshipsCache, appStateManager, navHandler, interactors, savedStateHandle, infoBarManager);
  }
}
