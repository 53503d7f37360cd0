/*
 * Creates PostReportDialogViewModel in two stages: four providers feed its constructor, and seven
 * more supply objects that are set on the finished instance through ViewModelInjector. The factory
 * holds the eleven providers given to create, and each call to get fetches values from all of them
 * again, so one factory can serve many view model instances. newInstance covers only the
 * constructor stage, so a caller that uses it directly gets an object without the seven injected
 * members.
 */
package com.torletor.app.features.messaging.chat.report.postreport;

import androidx.lifecycle.SavedStateHandle;
import app.common.base.ViewModelInjector;
import app.groups.GroupRelationshipStore;
import app.media.PostReportDialogViewModel;
import app.preferences.PreferencesManager;
import app.session.SessionManager;
import appstate.AppStateManager;
import postreport.PostReportChatMessageDialogInteractors;
import infobar.InfoBarController;
import app.navhost.NavHandler;
import kotlinx.coroutines.CoroutineScope;
import accounts.AccountsApiService;
import relationships.UserRelationshipsCache;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class PostReportDialogViewModel_Factory implements Factory<PostReportDialogViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<CoroutineScope> externalScopeProvider;

  private final Provider<InfoBarController> infoBarManagerProvider;

  private final Provider<PostReportChatMessageDialogInteractors> interactorsProvider;

  private final Provider<AccountsApiService> accountsApiServiceProvider;

  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider;

  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<NavHandler> navHandlerFieldProvider;

  /**
   * Private so instances are made only through create, which passes its eleven providers straight
   * through in the same order.
   */
  private PostReportDialogViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CoroutineScope> externalScopeProvider,
      Provider<InfoBarController> infoBarManagerProvider,
      Provider<PostReportChatMessageDialogInteractors> interactorsProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NavHandler> navHandlerFieldProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.externalScopeProvider = externalScopeProvider;
    this.infoBarManagerProvider = infoBarManagerProvider;
    this.interactorsProvider = interactorsProvider;
    this.accountsApiServiceProvider = accountsApiServiceProvider;
    this.userRelationshipsCacheProvider = userRelationshipsCacheProvider;
    this.groupRelationshipsCacheProvider = groupRelationshipsCacheProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.navHandlerFieldProvider = navHandlerFieldProvider;
  }

  @Override
  public PostReportDialogViewModel get() {
    // Constructor arguments come first: saved state, an outer coroutine scope, the info bar
    // controller and the post-report interactors. Java evaluates the four provider calls left to
    // right, so they are fetched in that order.
    PostReportDialogViewModel instance = newInstance(savedStateHandleProvider.get(), externalScopeProvider.get(), infoBarManagerProvider.get(), interactorsProvider.get());
    // Member injection happens only after construction, so the constructor and anything it runs
    // cannot rely on the accounts service, the relationship caches, preferences, app state,
    // session or navigation handler yet.
    ViewModelInjector.injectAccountsApiService(instance, accountsApiServiceProvider.get());
    ViewModelInjector.injectUserRelationshipsCache(instance, userRelationshipsCacheProvider.get());
    ViewModelInjector.injectGroupRelationshipsCache(instance, groupRelationshipsCacheProvider.get());
    ViewModelInjector.injectPreferencesManager(instance, preferencesManagerProvider.get());
    ViewModelInjector.injectAppStateManager(instance, appStateManagerProvider.get());
    ViewModelInjector.injectSessionManager(instance, sessionManagerProvider.get());
    // The navigation handler is set last of the seven; if any provider throws partway through this
    // sequence, the instance is never returned, so callers never see a half-injected view model.
    ViewModelInjector.injectNavHandlerField(instance, navHandlerFieldProvider.get());
    return instance;
  }

  /**
   * Wraps the providers without calling any of them; nothing is resolved until get runs.
   */
  public static PostReportDialogViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CoroutineScope> externalScopeProvider,
      Provider<InfoBarController> infoBarManagerProvider,
      Provider<PostReportChatMessageDialogInteractors> interactorsProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NavHandler> navHandlerFieldProvider) {
    return new PostReportDialogViewModel_Factory(savedStateHandleProvider, externalScopeProvider, infoBarManagerProvider, interactorsProvider, accountsApiServiceProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, preferencesManagerProvider, appStateManagerProvider, sessionManagerProvider, navHandlerFieldProvider);
  }

  /**
   * Runs only the constructor stage and leaves the seven members for the caller to set.
   */
  public static PostReportDialogViewModel newInstance(SavedStateHandle savedStateHandle,
      CoroutineScope externalScope, InfoBarController infoBarManager,
      PostReportChatMessageDialogInteractors interactors) {
    return new PostReportDialogViewModel(savedStateHandle, externalScope, infoBarManager, interactors);
  }
}
