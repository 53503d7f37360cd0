package com.torletor.app.data.repository.timeline;

import timelines.api.TimelinesApiService;

import app.data.repository.BookmarksRepository;
import app.data.repository.ReactionsRepository;

import timeline.TimelineRepository;

import gg.z_2;

import app.data.StatusCreatedEditedService;
import app.data.StatusEventEmitter;

import relationships.UserRelationshipsCache;

import oe.d_2;

import app.usecase.status.VideoAttachmentRegistrar;

import app.group.GroupRepository;

import statusapi.StatusApiService;

import recommendations.RecommendationsService;

import app.feed.cache.FeedItemCache;

import app.session.SessionManager;

import grouprelationships.GroupRelationshipsCache;

public final class TimelineRepository_Factory implements d_2 {
  private final d_2 timelinesApiServiceProvider;

  private final d_2 statusApiServiceProvider;

  private final d_2 groupsApiServiceProvider;

  private final d_2 recommendationsApiServiceProvider;

  private final d_2 statusUpdateServiceProvider;

  private final d_2 statusCreatedEditedServiceProvider;

  private final d_2 feedItemCacheProvider;

  private final d_2 bookmarksRepositoryProvider;

  private final d_2 reactionsRepositoryProvider;

  private final d_2 sessionManagerProvider;

  private final d_2 userRelationshipsCacheProvider;

  private final d_2 groupRelationshipsCacheProvider;

  private final d_2 registerVideoAttachmentsProvider;

  private final d_2 externalScopeProvider;

  private TimelineRepository_Factory(d_2 timelinesApiServiceProvider,
      d_2 statusApiServiceProvider,
      d_2 groupsApiServiceProvider,
      d_2 recommendationsApiServiceProvider,
      d_2 statusUpdateServiceProvider,
      d_2 statusCreatedEditedServiceProvider,
      d_2 feedItemCacheProvider,
      d_2 bookmarksRepositoryProvider,
      d_2 reactionsRepositoryProvider,
      d_2 sessionManagerProvider,
      d_2 userRelationshipsCacheProvider,
      d_2 groupRelationshipsCacheProvider,
      d_2 registerVideoAttachmentsProvider,
      d_2 externalScopeProvider) {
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
    return newInstance((TimelinesApiService) timelinesApiServiceProvider.get(), (StatusApiService) statusApiServiceProvider.get(), (GroupRepository) groupsApiServiceProvider.get(), (RecommendationsService) recommendationsApiServiceProvider.get(), (StatusEventEmitter) statusUpdateServiceProvider.get(), (StatusCreatedEditedService) statusCreatedEditedServiceProvider.get(), (FeedItemCache) feedItemCacheProvider.get(), (BookmarksRepository) bookmarksRepositoryProvider.get(), (ReactionsRepository) reactionsRepositoryProvider.get(), (SessionManager) sessionManagerProvider.get(), (UserRelationshipsCache) userRelationshipsCacheProvider.get(), (GroupRelationshipsCache) groupRelationshipsCacheProvider.get(), (VideoAttachmentRegistrar) registerVideoAttachmentsProvider.get(), (z_2) externalScopeProvider.get());
  }

  public static TimelineRepository_Factory create(
      d_2 timelinesApiServiceProvider,
      d_2 statusApiServiceProvider,
      d_2 groupsApiServiceProvider,
      d_2 recommendationsApiServiceProvider,
      d_2 statusUpdateServiceProvider,
      d_2 statusCreatedEditedServiceProvider,
      d_2 feedItemCacheProvider,
      d_2 bookmarksRepositoryProvider,
      d_2 reactionsRepositoryProvider,
      d_2 sessionManagerProvider,
      d_2 userRelationshipsCacheProvider,
      d_2 groupRelationshipsCacheProvider,
      d_2 registerVideoAttachmentsProvider,
      d_2 externalScopeProvider) {
    return new TimelineRepository_Factory(timelinesApiServiceProvider, statusApiServiceProvider, groupsApiServiceProvider, recommendationsApiServiceProvider, statusUpdateServiceProvider, statusCreatedEditedServiceProvider, feedItemCacheProvider, bookmarksRepositoryProvider, reactionsRepositoryProvider, sessionManagerProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, registerVideoAttachmentsProvider, externalScopeProvider);
  }

  public static TimelineRepository newInstance(TimelinesApiService timelinesApiService,
      StatusApiService statusApiService, GroupRepository groupsApiService,
      RecommendationsService recommendationsApiService, StatusEventEmitter statusUpdateService,
      StatusCreatedEditedService statusCreatedEditedService, FeedItemCache feedItemCache,
      BookmarksRepository bookmarksRepository, ReactionsRepository reactionsRepository,
      SessionManager sessionManager, UserRelationshipsCache userRelationshipsCache,
      GroupRelationshipsCache groupRelationshipsCache,
      VideoAttachmentRegistrar registerVideoAttachments, z_2 externalScope) {
    return new TimelineRepository(timelinesApiService, statusApiService, groupsApiService, recommendationsApiService, statusUpdateService, statusCreatedEditedService, feedItemCache, bookmarksRepository, reactionsRepository, sessionManager, userRelationshipsCache, groupRelationshipsCache, registerVideoAttachments, externalScope);
  }
}
