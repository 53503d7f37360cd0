/*
 * Builds FetchEventConversations from a RefreshPredictionsInteractor, a TimelineRepository, a
 * VideoAttachmentRegistrar, a UserRelationshipsCache and a GroupRelationshipStore, each held as a
 * Dagger Provider. create() stores the providers, get() resolves them and hands the results to
 * newInstance(), which calls the constructor. Its last four dependency types match those of
 * FetchEventConversationsNext_Factory; only the first differs.
 */
package com.torletor.app.features.predictions.eventdetails.usecase;

import timeline.TimelineRepository;

import app.predictions4.RefreshPredictionsInteractor;

import eventdetails.FetchEventConversations;

import relationships.UserRelationshipsCache;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.usecase.status.VideoAttachmentRegistrar;

import app.groups.GroupRelationshipStore;

public final class FetchEventConversations_Factory implements Factory<FetchEventConversations> {
  private final Provider<RefreshPredictionsInteractor> getPredictionStatusDescendantsProvider;

  private final Provider<TimelineRepository> timelineRepositoryProvider;

  private final Provider<VideoAttachmentRegistrar> registerVideoAttachmentsProvider;

  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider;

  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider;

  /**
   * Private, so the factory is obtained through create(). The providers are kept as given, with no
   * null checks, and none is called until get().
   */
  private FetchEventConversations_Factory(
      Provider<RefreshPredictionsInteractor> getPredictionStatusDescendantsProvider,
      Provider<TimelineRepository> timelineRepositoryProvider,
      Provider<VideoAttachmentRegistrar> registerVideoAttachmentsProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider) {
    this.getPredictionStatusDescendantsProvider = getPredictionStatusDescendantsProvider;
    this.timelineRepositoryProvider = timelineRepositoryProvider;
    this.registerVideoAttachmentsProvider = registerVideoAttachmentsProvider;
    this.userRelationshipsCacheProvider = userRelationshipsCacheProvider;
    this.groupRelationshipsCacheProvider = groupRelationshipsCacheProvider;
  }

  @Override
  public FetchEventConversations get() {
    // Every call asks the five providers again, left to right, and returns a new
    // FetchEventConversations. An exception from any provider stops the call before the later
    // providers are asked.
    return newInstance(getPredictionStatusDescendantsProvider.get(), timelineRepositoryProvider.get(), registerVideoAttachmentsProvider.get(), userRelationshipsCacheProvider.get(), groupRelationshipsCacheProvider.get());
  }

  public static FetchEventConversations_Factory create(
      Provider<RefreshPredictionsInteractor> getPredictionStatusDescendantsProvider,
      Provider<TimelineRepository> timelineRepositoryProvider,
      Provider<VideoAttachmentRegistrar> registerVideoAttachmentsProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider) {
    return new FetchEventConversations_Factory(getPredictionStatusDescendantsProvider, timelineRepositoryProvider, registerVideoAttachmentsProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider);
  }

  /**
   * Named getPredictionStatusDescendants, but the first argument is a
   * RefreshPredictionsInteractor; the type, not the name, decides what is passed. The five values
   * reach the constructor by position, in the same order get() supplies them.
   */
  public static FetchEventConversations newInstance(
      RefreshPredictionsInteractor getPredictionStatusDescendants,
      TimelineRepository timelineRepository, VideoAttachmentRegistrar registerVideoAttachments,
      UserRelationshipsCache userRelationshipsCache,
      GroupRelationshipStore groupRelationshipsCache) {
    return new FetchEventConversations(getPredictionStatusDescendants, timelineRepository, registerVideoAttachments, userRelationshipsCache, groupRelationshipsCache);
  }
}
