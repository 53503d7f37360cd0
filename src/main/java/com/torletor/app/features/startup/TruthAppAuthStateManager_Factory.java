/*
 * Builds TruthAppAuthStateManager objects from twenty-three dependencies: a coroutine scope, an
 * Android Context, preferences, an auth API, account, session and account creation services, a
 * keystore cipher, logging and analytics, onboarding and minimum version managers, the bottom
 * navigation badge and info bar controllers, and caches and repositories for accounts, statuses,
 * user and group relationships, groups, feed items, timelines, bookmarks and reactions. create
 * captures one provider per dependency, get resolves every provider and passes the results to
 * newInstance, and newInstance calls the constructor with them in the same order. No built manager
 * is kept, so each get produces a new one. TruthAppAuthStateManager is used without an import, so
 * it lives in this same package.
 */
package com.torletor.app.features.startup;

import android.content.Context;

import analytics.AnalyticsTracker;
import app.accounts.service.AccountsMemoryCache;
import app.auth.AuthApi;
import app.data.AccountManagerWrapper;
import app.data.MinAppVersionManager;
import app.data.repository.BookmarksRepository;
import com.torletor.app.data.repository.CreateAccountRepository;
import app.data.repository.ReactionsRepository;
import navigation.BottomNavigationBarBadgeManager;
import app.feed.cache.FeedItemCache;
import app.group.GroupCache;
import app.groups.GroupRelationshipStore;
import app.keystore.KeystoreCipher;
import app.preferences.PreferencesManager;
import app.session.SessionManager;
import app.status.StatusCacheImpl;
import app.support2.Logger;
import infobar.InfoBarController;
import timeline.TimelineRepository;

import kotlinx.coroutines.CoroutineScope;

import relationships.UserRelationshipsCache;

import javax.inject.Provider;

import onboarding.ShouldOnBoardManager;

/**
 * Implements the raw Provider type, so callers reaching it through the interface receive Object
 * and must cast; the narrower return type is seen only through this class.
 */
public final class TruthAppAuthStateManager_Factory implements Provider {
  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<AuthApi> loginApiServiceProvider;

  private final Provider<AccountManagerWrapper> accountManagerWrapperProvider;

  private final Provider<BottomNavigationBarBadgeManager> bottomNavigationBarBadgeManagerProvider;

  private final Provider<KeystoreCipher> encryptionProvider;

  /**
   * Only the provider of the Context is held here, never a Context itself; the Context is resolved
   * at each get like every other dependency.
   */
  private final Provider<Context> contextProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<MinAppVersionManager> minAppVersionManagerProvider;

  private final Provider<ShouldOnBoardManager> shouldOnBoardManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<CreateAccountRepository> createAccountRepositoryProvider;

  private final Provider<InfoBarController> infoBarManagerProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<AccountsMemoryCache> accountsMemoryCacheProvider;

  private final Provider<StatusCacheImpl> truthStatusMemoryCacheProvider;

  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider;

  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider;

  private final Provider<GroupCache> currentGroupsCacheProvider;

  private final Provider<FeedItemCache> feedItemCacheProvider;

  private final Provider<TimelineRepository> timelineRepositoryProvider;

  private final Provider<BookmarksRepository> bookmarksRepositoryProvider;

  private final Provider<ReactionsRepository> reactionsRepositoryProvider;

  /**
   * Private, so create is the only way to obtain a factory; it stores the providers without
   * resolving any of them, so building the factory creates none of the dependencies.
   */
  private TruthAppAuthStateManager_Factory(Provider<CoroutineScope> coroutineScopeProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AuthApi> loginApiServiceProvider,
      Provider<AccountManagerWrapper> accountManagerWrapperProvider,
      Provider<BottomNavigationBarBadgeManager> bottomNavigationBarBadgeManagerProvider,
      Provider<KeystoreCipher> encryptionProvider, Provider<Context> contextProvider,
      Provider<Logger> loggerProvider, Provider<MinAppVersionManager> minAppVersionManagerProvider,
      Provider<ShouldOnBoardManager> shouldOnBoardManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<CreateAccountRepository> createAccountRepositoryProvider,
      Provider<InfoBarController> infoBarManagerProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<AccountsMemoryCache> accountsMemoryCacheProvider,
      Provider<StatusCacheImpl> truthStatusMemoryCacheProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<GroupCache> currentGroupsCacheProvider,
      Provider<FeedItemCache> feedItemCacheProvider,
      Provider<TimelineRepository> timelineRepositoryProvider,
      Provider<BookmarksRepository> bookmarksRepositoryProvider,
      Provider<ReactionsRepository> reactionsRepositoryProvider) {
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.loginApiServiceProvider = loginApiServiceProvider;
    this.accountManagerWrapperProvider = accountManagerWrapperProvider;
    this.bottomNavigationBarBadgeManagerProvider = bottomNavigationBarBadgeManagerProvider;
    this.encryptionProvider = encryptionProvider;
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
    this.minAppVersionManagerProvider = minAppVersionManagerProvider;
    this.shouldOnBoardManagerProvider = shouldOnBoardManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.createAccountRepositoryProvider = createAccountRepositoryProvider;
    this.infoBarManagerProvider = infoBarManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.accountsMemoryCacheProvider = accountsMemoryCacheProvider;
    this.truthStatusMemoryCacheProvider = truthStatusMemoryCacheProvider;
    this.userRelationshipsCacheProvider = userRelationshipsCacheProvider;
    this.groupRelationshipsCacheProvider = groupRelationshipsCacheProvider;
    this.currentGroupsCacheProvider = currentGroupsCacheProvider;
    this.feedItemCacheProvider = feedItemCacheProvider;
    this.timelineRepositoryProvider = timelineRepositoryProvider;
    this.bookmarksRepositoryProvider = bookmarksRepositoryProvider;
    this.reactionsRepositoryProvider = reactionsRepositoryProvider;
  }

  @Override
  public TruthAppAuthStateManager get() {
    // Resolves all twenty-three providers in argument order on every call, from the coroutine
    // scope first to the reactions repository last; a provider that throws aborts the build and
    // leaves every provider after it unresolved. Dependencies that are costly to construct are
    // paid for on each get unless their own providers cache them.
    return newInstance(coroutineScopeProvider.get(), preferencesManagerProvider.get(), loginApiServiceProvider.get(), accountManagerWrapperProvider.get(), bottomNavigationBarBadgeManagerProvider.get(), encryptionProvider.get(), contextProvider.get(), loggerProvider.get(), minAppVersionManagerProvider.get(), shouldOnBoardManagerProvider.get(), sessionManagerProvider.get(), createAccountRepositoryProvider.get(), infoBarManagerProvider.get(), analyticsProvider.get(), accountsMemoryCacheProvider.get(), truthStatusMemoryCacheProvider.get(), userRelationshipsCacheProvider.get(), groupRelationshipsCacheProvider.get(), currentGroupsCacheProvider.get(), feedItemCacheProvider.get(), timelineRepositoryProvider.get(), bookmarksRepositoryProvider.get(), reactionsRepositoryProvider.get());
  }

  /**
   * Each parameter has a different Provider type argument, and generic types are invariant, so
   * passing two providers in swapped positions fails to compile instead of wiring a cache or
   * repository into the wrong slot.
   */
  public static TruthAppAuthStateManager_Factory create(
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AuthApi> loginApiServiceProvider,
      Provider<AccountManagerWrapper> accountManagerWrapperProvider,
      Provider<BottomNavigationBarBadgeManager> bottomNavigationBarBadgeManagerProvider,
      Provider<KeystoreCipher> encryptionProvider, Provider<Context> contextProvider,
      Provider<Logger> loggerProvider, Provider<MinAppVersionManager> minAppVersionManagerProvider,
      Provider<ShouldOnBoardManager> shouldOnBoardManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<CreateAccountRepository> createAccountRepositoryProvider,
      Provider<InfoBarController> infoBarManagerProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<AccountsMemoryCache> accountsMemoryCacheProvider,
      Provider<StatusCacheImpl> truthStatusMemoryCacheProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<GroupCache> currentGroupsCacheProvider,
      Provider<FeedItemCache> feedItemCacheProvider,
      Provider<TimelineRepository> timelineRepositoryProvider,
      Provider<BookmarksRepository> bookmarksRepositoryProvider,
      Provider<ReactionsRepository> reactionsRepositoryProvider) {
    return new TruthAppAuthStateManager_Factory(coroutineScopeProvider, preferencesManagerProvider, loginApiServiceProvider, accountManagerWrapperProvider, bottomNavigationBarBadgeManagerProvider, encryptionProvider, contextProvider, loggerProvider, minAppVersionManagerProvider, shouldOnBoardManagerProvider, sessionManagerProvider, createAccountRepositoryProvider, infoBarManagerProvider, analyticsProvider, accountsMemoryCacheProvider, truthStatusMemoryCacheProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, currentGroupsCacheProvider, feedItemCacheProvider, timelineRepositoryProvider, bookmarksRepositoryProvider, reactionsRepositoryProvider);
  }

  /**
   * Accepts resolved objects directly, so callers can build a manager from dependencies they
   * already hold without wrapping each one in a provider; the argument order must match the
   * constructor's, starting with the coroutine scope and ending with the reactions repository.
   */
  public static TruthAppAuthStateManager newInstance(CoroutineScope coroutineScope,
      PreferencesManager preferencesManager, AuthApi loginApiService,
      AccountManagerWrapper accountManagerWrapper,
      BottomNavigationBarBadgeManager bottomNavigationBarBadgeManager, KeystoreCipher encryption,
      Context context, Logger logger, MinAppVersionManager minAppVersionManager,
      ShouldOnBoardManager shouldOnBoardManager, SessionManager sessionManager,
      CreateAccountRepository createAccountRepository, InfoBarController infoBarManager,
      AnalyticsTracker analytics, AccountsMemoryCache accountsMemoryCache,
      StatusCacheImpl truthStatusMemoryCache, UserRelationshipsCache userRelationshipsCache,
      GroupRelationshipStore groupRelationshipsCache, GroupCache currentGroupsCache,
      FeedItemCache feedItemCache, TimelineRepository timelineRepository,
      BookmarksRepository bookmarksRepository, ReactionsRepository reactionsRepository) {
    return new TruthAppAuthStateManager(coroutineScope, preferencesManager, loginApiService, accountManagerWrapper, bottomNavigationBarBadgeManager, encryption, context, logger, minAppVersionManager, shouldOnBoardManager, sessionManager, createAccountRepository, infoBarManager, analytics, accountsMemoryCache, truthStatusMemoryCache, userRelationshipsCache, groupRelationshipsCache, currentGroupsCache, feedItemCache, timelineRepository, bookmarksRepository, reactionsRepository);
  }
}
