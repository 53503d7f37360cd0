/*
 * Builds FetchEventConversationsNext from a PredictionApi, a TimelineRepository, a
 * VideoAttachmentRegistrar, a UserRelationshipsCache and a GroupRelationshipStore, each held as a
 * Dagger Provider. create() stores the providers through the private constructor, get() resolves
 * them and forwards the results to newInstance(), and newInstance() calls the constructor. Nothing
 * is resolved before get(), and each get() call returns a new FetchEventConversationsNext.
 */
package com.torletor.app.features.predictions.eventdetails.usecase;

import timeline.TimelineRepository;

import app.valvolin.PredictionApi;

import eventdetails.FetchEventConversationsNext;

import relationships.UserRelationshipsCache;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.usecase.status.VideoAttachmentRegistrar;

import app.groups.GroupRelationshipStore;

public final class FetchEventConversationsNext_Factory implements Factory<FetchEventConversationsNext> {
  private final Provider<PredictionApi> predictionsRepositoryProvider;

  private final Provider<TimelineRepository> timelineRepositoryProvider;

  private final Provider<VideoAttachmentRegistrar> registerVideoAttachmentsProvider;

  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider;

  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider;

  /**
   * Private, so instances come only from create(). The providers are kept without null checks, so
   * a null one fails only when get() runs.
   */
  private FetchEventConversationsNext_Factory(Provider<PredictionApi> predictionsRepositoryProvider,
      Provider<TimelineRepository> timelineRepositoryProvider,
      Provider<VideoAttachmentRegistrar> registerVideoAttachmentsProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider) {
    this.predictionsRepositoryProvider = predictionsRepositoryProvider;
    this.timelineRepositoryProvider = timelineRepositoryProvider;
    this.registerVideoAttachmentsProvider = registerVideoAttachmentsProvider;
    this.userRelationshipsCacheProvider = userRelationshipsCacheProvider;
    this.groupRelationshipsCacheProvider = groupRelationshipsCacheProvider;
  }

  @Override
  public FetchEventConversationsNext get() {
    // Arguments are evaluated left to right, from predictionsRepositoryProvider to
    // groupRelationshipsCacheProvider. If one get() throws, the providers after it are not asked
    // and no object is built.
    return newInstance(predictionsRepositoryProvider.get(), timelineRepositoryProvider.get(), registerVideoAttachmentsProvider.get(), userRelationshipsCacheProvider.get(), groupRelationshipsCacheProvider.get());
  }

  public static FetchEventConversationsNext_Factory create(
      Provider<PredictionApi> predictionsRepositoryProvider,
      Provider<TimelineRepository> timelineRepositoryProvider,
      Provider<VideoAttachmentRegistrar> registerVideoAttachmentsProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider) {
    return new FetchEventConversationsNext_Factory(predictionsRepositoryProvider, timelineRepositoryProvider, registerVideoAttachmentsProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider);
  }

  /**
   * Parameter names differ from their types: predictionsRepository takes a PredictionApi,
   * registerVideoAttachments a VideoAttachmentRegistrar, and groupRelationshipsCache a
   * GroupRelationshipStore. The constructor receives them by position in this order.
   */
  public static FetchEventConversationsNext newInstance(PredictionApi predictionsRepository,
      TimelineRepository timelineRepository, VideoAttachmentRegistrar registerVideoAttachments,
      UserRelationshipsCache userRelationshipsCache,
      GroupRelationshipStore groupRelationshipsCache) {
    return new FetchEventConversationsNext(predictionsRepository, timelineRepository, registerVideoAttachments, userRelationshipsCache, groupRelationshipsCache);
  }
}
