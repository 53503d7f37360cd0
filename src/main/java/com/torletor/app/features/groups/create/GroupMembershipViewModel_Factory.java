/*
 * Builds GroupMembershipViewModel objects from seventeen dependency providers kept in final
 * fields. On each get() call every provider is asked once: ten values, a SavedStateHandle among
 * them, go to the view model's constructor through newInstance, and seven are then handed to
 * ViewModelInjector's static setters before the object is returned. GroupRelationshipStore and
 * NavHandler each have two providers, one for the constructor and one for a setter.
 */
package com.torletor.app.features.groups.create;

import accounts.AccountsApiService;
import analytics.AnalyticsTracker;
import androidx.lifecycle.SavedStateHandle;
import appstate.AppStateManager;
import app.common.base.ViewModelInjector;
import app.group.create.GroupMembershipViewModel;
import app.images.ImageProcessor;
import app.images.UriAccessor;
import infobar.InfoBarManager;
import javax.inject.Provider;
import app.group.interactors.GroupMembershipInteractors;
import app.navhost.NavHandler;
import app.preferences.PreferencesManager;
import app.groups.GroupRelationshipStore;
import app.data.repository.GroupsRepository;
import app.data.GroupsUpdateService;
import app.session.SessionManager;
import relationships.UserRelationshipsCache;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GroupMembershipViewModel_Factory implements Provider<GroupMembershipViewModel> {
  // Feeds the first constructor argument; groupRelationshipsCacheProvider2, of the same type,
  // feeds setGroupRelationshipsCache instead. A swap between the two in create's argument list
  // would compile, so match them by position when editing.
  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider;

  private final Provider<NavHandler> navHandlerProvider;

  private final Provider<UriAccessor> uriAccessorProvider;

  private final Provider<ImageProcessor> imageProcessorProvider;

  private final Provider<GroupsRepository> groupsRepositoryProvider;

  private final Provider<GroupMembershipInteractors> groupMembershipInteractorsProvider;

  private final Provider<InfoBarManager> infoBarManagerProvider;

  // Supplies the SavedStateHandle passed as the eighth constructor argument.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<GroupsUpdateService> groupsUpdateServiceProvider;

  // From here on the seven providers serve only the setter step in get(), in the order they are
  // declared.
  private final Provider<AccountsApiService> accountsApiServiceProvider;

  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider;

  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider2;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  // NavHandler source for setNavHandlerField only; navHandlerProvider feeds the constructor, and
  // whether both yield one object depends on the providers given.
  private final Provider<NavHandler> navHandlerFieldProvider;

  // Private constructor that only stores references; no provider is called until get(), so
  // building the factory resolves no dependency.
  private GroupMembershipViewModel_Factory(
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<NavHandler> navHandlerProvider, Provider<UriAccessor> uriAccessorProvider,
      Provider<ImageProcessor> imageProcessorProvider,
      Provider<GroupsRepository> groupsRepositoryProvider,
      Provider<GroupMembershipInteractors> groupMembershipInteractorsProvider,
      Provider<InfoBarManager> infoBarManagerProvider, Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<GroupsUpdateService> groupsUpdateServiceProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider2,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NavHandler> navHandlerFieldProvider) {
    this.groupRelationshipsCacheProvider = groupRelationshipsCacheProvider;
    this.navHandlerProvider = navHandlerProvider;
    this.uriAccessorProvider = uriAccessorProvider;
    this.imageProcessorProvider = imageProcessorProvider;
    this.groupsRepositoryProvider = groupsRepositoryProvider;
    this.groupMembershipInteractorsProvider = groupMembershipInteractorsProvider;
    this.infoBarManagerProvider = infoBarManagerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.analyticsProvider = analyticsProvider;
    this.groupsUpdateServiceProvider = groupsUpdateServiceProvider;
    this.accountsApiServiceProvider = accountsApiServiceProvider;
    this.userRelationshipsCacheProvider = userRelationshipsCacheProvider;
    this.groupRelationshipsCacheProvider2 = groupRelationshipsCacheProvider2;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.navHandlerFieldProvider = navHandlerFieldProvider;
  }

  // Returns a fresh view model on every call, since newInstance always uses new. No value is
  // checked for null before it is passed on.
  @Override
  public GroupMembershipViewModel get() {
    // Arguments are evaluated left to right, so groupRelationshipsCacheProvider is asked first and
    // groupsUpdateServiceProvider tenth; an exception from any provider ends get() before later
    // providers are asked.
    GroupMembershipViewModel instance = newInstance(groupRelationshipsCacheProvider.get(), navHandlerProvider.get(), uriAccessorProvider.get(), imageProcessorProvider.get(), groupsRepositoryProvider.get(), groupMembershipInteractorsProvider.get(), infoBarManagerProvider.get(), savedStateHandleProvider.get(), analyticsProvider.get(), groupsUpdateServiceProvider.get());
    // Runs after the constructor has returned, so the constructor cannot see these seven values;
    // they go in one at a time, accountsApiServiceProvider first and navHandlerFieldProvider last.
    ViewModelInjector.setAccountsApiService(instance, accountsApiServiceProvider.get());
    ViewModelInjector.setUserRelationshipsCache(instance, userRelationshipsCacheProvider.get());
    // Uses the second GroupRelationshipStore provider, not the one passed to the constructor
    // above.
    ViewModelInjector.setGroupRelationshipsCache(instance, groupRelationshipsCacheProvider2.get());
    ViewModelInjector.setPreferencesManager(instance, preferencesManagerProvider.get());
    ViewModelInjector.setAppStateManager(instance, appStateManagerProvider.get());
    ViewModelInjector.setSessionManager(instance, sessionManagerProvider.get());
    ViewModelInjector.setNavHandlerField(instance, navHandlerFieldProvider.get());
    return instance;
  }

  // Only way for outside code to get a factory; it forwards the seventeen providers to the
  // constructor in the same order without calling them.
  public static GroupMembershipViewModel_Factory create(
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<NavHandler> navHandlerProvider, Provider<UriAccessor> uriAccessorProvider,
      Provider<ImageProcessor> imageProcessorProvider,
      Provider<GroupsRepository> groupsRepositoryProvider,
      Provider<GroupMembershipInteractors> groupMembershipInteractorsProvider,
      Provider<InfoBarManager> infoBarManagerProvider, Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<GroupsUpdateService> groupsUpdateServiceProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider2,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NavHandler> navHandlerFieldProvider) {
    return new GroupMembershipViewModel_Factory(groupRelationshipsCacheProvider, navHandlerProvider, uriAccessorProvider, imageProcessorProvider, groupsRepositoryProvider, groupMembershipInteractorsProvider, infoBarManagerProvider, savedStateHandleProvider, analyticsProvider, groupsUpdateServiceProvider, accountsApiServiceProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider2, preferencesManagerProvider, appStateManagerProvider, sessionManagerProvider, navHandlerFieldProvider);
  }

  // Takes ten resolved values in the constructor's order; an object built straight from here skips
  // the seven ViewModelInjector setter calls that get() makes.
  public static GroupMembershipViewModel newInstance(
      GroupRelationshipStore groupRelationshipsCache, NavHandler navHandler,
      UriAccessor uriAccessor, ImageProcessor imageProcessor, GroupsRepository groupsRepository,
      GroupMembershipInteractors groupMembershipInteractors, InfoBarManager infoBarManager,
      SavedStateHandle savedStateHandle, AnalyticsTracker analytics,
      GroupsUpdateService groupsUpdateService) {
    return new GroupMembershipViewModel(groupRelationshipsCache, navHandler, uriAccessor, imageProcessor, groupsRepository, groupMembershipInteractors, infoBarManager, savedStateHandle, analytics, groupsUpdateService);
  }
}
