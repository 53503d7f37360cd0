/*
 * Assembles a TimelineRepository from fourteen collaborators: a TimelinesApiService, StatusApi2,
 * GroupRepository, RecommendationsService, StatusEventEmitter, StatusCreatedEditedService,
 * FeedItemCache, BookmarksRepository, ReactionsRepository, SessionManager, UserRelationshipsCache,
 * GroupRelationshipStore, VideoAttachmentRegistrar and CoroutineScope. create() stores one
 * Provider per collaborator, and every get() resolves all fourteen and hands them to
 * newInstance(), which forwards them unchanged to the constructor. Because the providers are raw
 * and positional, their order in create(), the constructor, get() and newInstance() is the only
 * thing tying each provider to its parameter.
 */
package com.torletor.app.data.repository.timeline;

import timelines.api.TimelinesApiService;

import app.data.repository.BookmarksRepository;
import app.data.repository.ReactionsRepository;

import timeline.TimelineRepository;

import kotlinx.coroutines.CoroutineScope;

import app.data.StatusCreatedEditedService;
import app.data.StatusEventEmitter;

import relationships.UserRelationshipsCache;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.usecase.status.VideoAttachmentRegistrar;

import app.group.GroupRepository;

import app.status.StatusApi2;

import recommendations.RecommendationsService;

import app.feed.cache.FeedItemCache;

import app.session.SessionManager;

import app.groups.GroupRelationshipStore;

public final class TimelineRepository_Factory implements Factory<TimelineRepository> {
  /**
   * One provider per constructor parameter, declared in the order the TimelineRepository
   * constructor takes them; none is read until get().
   */
  private final Provider timelinesApiServiceProvider;

  private final Provider statusApiServiceProvider;

  private final Provider groupsApiServiceProvider;

  private final Provider recommendationsApiServiceProvider;

  private final Provider statusUpdateServiceProvider;

  private final Provider statusCreatedEditedServiceProvider;

  private final Provider feedItemCacheProvider;

  private final Provider bookmarksRepositoryProvider;

  private final Provider reactionsRepositoryProvider;

  private final Provider sessionManagerProvider;

  private final Provider userRelationshipsCacheProvider;

  /**
   * Supplies the GroupRelationshipStore, which get() passes as the twelfth argument.
   */
  private final Provider groupRelationshipsCacheProvider;

  private final Provider registerVideoAttachmentsProvider;

  private final Provider externalScopeProvider;

  /**
   * Private, so instances come only from create(); it stores the providers without resolving them,
   * so a null provider is not noticed here but causes a NullPointerException on the first get().
   */
  private TimelineRepository_Factory(Provider timelinesApiServiceProvider,
      Provider statusApiServiceProvider,
      Provider groupsApiServiceProvider,
      Provider recommendationsApiServiceProvider,
      Provider statusUpdateServiceProvider,
      Provider statusCreatedEditedServiceProvider,
      Provider feedItemCacheProvider,
      Provider bookmarksRepositoryProvider,
      Provider reactionsRepositoryProvider,
      Provider sessionManagerProvider,
      Provider userRelationshipsCacheProvider,
      Provider groupRelationshipsCacheProvider,
      Provider registerVideoAttachmentsProvider,
      Provider externalScopeProvider) {
    this.timelinesApiServiceProvider = timelinesApiServiceProvider;
    this.statusApiServiceProvider = statusApiServiceProvider;
    this.groupsApiServiceProvider = groupsApiServiceProvider;
    this.recommendationsApiServiceProvider = recommendationsApiServiceProvider;
    this.statusUpdateServiceProvider = statusUpdateServiceProvider;
    this.statusCreatedEditedServiceProvider = statusCreatedEditedServiceProvider;
    this.feedItemCacheProvider = feedItemCacheProvider;
    this.bookmarksRepositoryProvider = bookmarksRepositoryProvider;
    this.reactionsRepositoryProvider = reactionsRepositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.userRelationshipsCacheProvider = userRelationshipsCacheProvider;
    this.groupRelationshipsCacheProvider = groupRelationshipsCacheProvider;
    this.registerVideoAttachmentsProvider = registerVideoAttachmentsProvider;
    this.externalScopeProvider = externalScopeProvider;
  }

  @Override
  public TimelineRepository get() {
    // Resolves all fourteen providers left to right, from timelinesApiServiceProvider to
    // externalScopeProvider, on every call, so each get() yields a new TimelineRepository; if one
    // provider throws, those before it have already been called and no repository is built.
    return newInstance((TimelinesApiService) timelinesApiServiceProvider.get(), (StatusApi2) statusApiServiceProvider.get(), (GroupRepository) groupsApiServiceProvider.get(), (RecommendationsService) recommendationsApiServiceProvider.get(), (StatusEventEmitter) statusUpdateServiceProvider.get(), (StatusCreatedEditedService) statusCreatedEditedServiceProvider.get(), (FeedItemCache) feedItemCacheProvider.get(), (BookmarksRepository) bookmarksRepositoryProvider.get(), (ReactionsRepository) reactionsRepositoryProvider.get(), (SessionManager) sessionManagerProvider.get(), (UserRelationshipsCache) userRelationshipsCacheProvider.get(), (GroupRelationshipStore) groupRelationshipsCacheProvider.get(), (VideoAttachmentRegistrar) registerVideoAttachmentsProvider.get(), (CoroutineScope) externalScopeProvider.get());
  }

  /**
   * Swapping two arguments still compiles because every parameter is a raw Provider; the mistake
   * can only show in get(), at the cast of the misplaced value.
   */
  public static TimelineRepository_Factory create(
      Provider timelinesApiServiceProvider,
      Provider statusApiServiceProvider,
      Provider groupsApiServiceProvider,
      Provider recommendationsApiServiceProvider,
      Provider statusUpdateServiceProvider,
      Provider statusCreatedEditedServiceProvider,
      Provider feedItemCacheProvider,
      Provider bookmarksRepositoryProvider,
      Provider reactionsRepositoryProvider,
      Provider sessionManagerProvider,
      Provider userRelationshipsCacheProvider,
      Provider groupRelationshipsCacheProvider,
      Provider registerVideoAttachmentsProvider,
      Provider externalScopeProvider) {
    return new TimelineRepository_Factory(timelinesApiServiceProvider, statusApiServiceProvider, groupsApiServiceProvider, recommendationsApiServiceProvider, statusUpdateServiceProvider, statusCreatedEditedServiceProvider, feedItemCacheProvider, bookmarksRepositoryProvider, reactionsRepositoryProvider, sessionManagerProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, registerVideoAttachmentsProvider, externalScopeProvider);
  }

  /**
   * Lets callers that already hold the fourteen objects build a TimelineRepository without
   * providers; the parameter order matches the casts in get() one for one.
   */
  public static TimelineRepository newInstance(TimelinesApiService timelinesApiService,
      StatusApi2 statusApiService, GroupRepository groupsApiService,
      RecommendationsService recommendationsApiService, StatusEventEmitter statusUpdateService,
      StatusCreatedEditedService statusCreatedEditedService, FeedItemCache feedItemCache,
      BookmarksRepository bookmarksRepository, ReactionsRepository reactionsRepository,
      SessionManager sessionManager, UserRelationshipsCache userRelationshipsCache,
      GroupRelationshipStore groupRelationshipsCache,
      VideoAttachmentRegistrar registerVideoAttachments, CoroutineScope externalScope) {
    // Arguments pass through unchanged and in declaration order, with no null checks in this
    // method.
    return new TimelineRepository(timelinesApiService, statusApiService, groupsApiService, recommendationsApiService, statusUpdateService, statusCreatedEditedService, feedItemCache, bookmarksRepository, reactionsRepository, sessionManager, userRelationshipsCache, groupRelationshipsCache, registerVideoAttachments, externalScope);
  }
}
