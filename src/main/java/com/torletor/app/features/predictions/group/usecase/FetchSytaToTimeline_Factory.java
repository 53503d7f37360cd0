/*
 * Creates FetchSytaToTimeline use cases for dependency injection. SytaToInteractors_Factory takes
 * a provider of this type as its first dependency. create stores nine providers untouched, and
 * each get resolves them and builds the use case through newInstance. The provider fields are the
 * only state, so the factory holds no use case between calls. The dependency list has the same
 * types in the same order as FetchSytaToTimelineNext_Factory, and each factory's newInstance must
 * follow its own use case's constructor.
 */
package com.torletor.app.features.predictions.group.usecase;

import app.data.repository.GroupsRepository;

import timeline.TimelineRepository;

import app.usecase.accounts.GetUserRelationships;

import ads.AdQueueManager;

import app.usecase.groups.UpdateGroupCache;
import app.usecase.groups.GetGroupRelationships;

import sytato.FetchSytaToTimeline;

import javax.inject.Provider;
import dagger.internal.Factory;

import app.groups.GroupRelationshipStore;

import relationships.UserRelationshipsCache;

import app.usecase.status.VideoAttachmentRegistrar;

/**
 * Covers only unchecked, raw-type and Kotlin-internal warnings. Removing the annotation changes
 * compile-time diagnostics, not behavior.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FetchSytaToTimeline_Factory implements Factory<FetchSytaToTimeline> {
  // Provider fields are final and assigned once, and get reads them in exactly this declaration
  // order.
  private final Provider<TimelineRepository> timelineRepositoryProvider;

  private final Provider<GroupsRepository> groupsRepositoryProvider;

  private final Provider<GetUserRelationships> getUserRelationshipsProvider;

  private final Provider<GetGroupRelationships> getGroupRelationshipsProvider;

  // Supplies a GroupRelationshipStore despite the cache wording in its name, and
  // registerVideoAttachmentsProvider likewise supplies a VideoAttachmentRegistrar. Wire them by
  // type.
  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider;

  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider;

  private final Provider<UpdateGroupCache> updateGroupCacheProvider;

  private final Provider<VideoAttachmentRegistrar> registerVideoAttachmentsProvider;

  // Last constructor argument; get and newInstance both pass the ad queue manager in the final
  // position.
  private final Provider<AdQueueManager> adQueueManagerProvider;

  // Private, so the static create method is the only way to obtain a factory.
  private FetchSytaToTimeline_Factory(
      Provider<TimelineRepository> timelineRepositoryProvider,
      Provider<GroupsRepository> groupsRepositoryProvider,
      Provider<GetUserRelationships> getUserRelationshipsProvider,
      Provider<GetGroupRelationships> getGroupRelationshipsProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<UpdateGroupCache> updateGroupCacheProvider,
      Provider<VideoAttachmentRegistrar> registerVideoAttachmentsProvider,
      Provider<AdQueueManager> adQueueManagerProvider) {
    this.timelineRepositoryProvider = timelineRepositoryProvider;
    this.groupsRepositoryProvider = groupsRepositoryProvider;
    this.getUserRelationshipsProvider = getUserRelationshipsProvider;
    this.getGroupRelationshipsProvider = getGroupRelationshipsProvider;
    this.groupRelationshipsCacheProvider = groupRelationshipsCacheProvider;
    this.userRelationshipsCacheProvider = userRelationshipsCacheProvider;
    this.updateGroupCacheProvider = updateGroupCacheProvider;
    this.registerVideoAttachmentsProvider = registerVideoAttachmentsProvider;
    this.adQueueManagerProvider = adQueueManagerProvider;
  }

  @Override
  public FetchSytaToTimeline get() {
    // All nine providers are queried afresh on each call, in declaration order, and a new
    // FetchSytaToTimeline is returned every time.
    return newInstance(timelineRepositoryProvider.get(), groupsRepositoryProvider.get(), getUserRelationshipsProvider.get(), getGroupRelationshipsProvider.get(), groupRelationshipsCacheProvider.get(), userRelationshipsCacheProvider.get(), updateGroupCacheProvider.get(), registerVideoAttachmentsProvider.get(), adQueueManagerProvider.get());
  }

  // No provider is invoked here, so a dependency that cannot be resolved fails at the first get
  // call rather than at creation.
  public static FetchSytaToTimeline_Factory create(
      Provider<TimelineRepository> timelineRepositoryProvider,
      Provider<GroupsRepository> groupsRepositoryProvider,
      Provider<GetUserRelationships> getUserRelationshipsProvider,
      Provider<GetGroupRelationships> getGroupRelationshipsProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<UpdateGroupCache> updateGroupCacheProvider,
      Provider<VideoAttachmentRegistrar> registerVideoAttachmentsProvider,
      Provider<AdQueueManager> adQueueManagerProvider) {
    return new FetchSytaToTimeline_Factory(timelineRepositoryProvider, groupsRepositoryProvider, getUserRelationshipsProvider, getGroupRelationshipsProvider, groupRelationshipsCacheProvider, userRelationshipsCacheProvider, updateGroupCacheProvider, registerVideoAttachmentsProvider, adQueueManagerProvider);
  }

  // Bypasses the providers and builds the use case from concrete instances. The order must follow
  // the FetchSytaToTimeline constructor.
  public static FetchSytaToTimeline newInstance(
      TimelineRepository timelineRepository, GroupsRepository groupsRepository,
      GetUserRelationships getUserRelationships, GetGroupRelationships getGroupRelationships,
      GroupRelationshipStore groupRelationshipsCache,
      UserRelationshipsCache userRelationshipsCache, UpdateGroupCache updateGroupCache,
      VideoAttachmentRegistrar registerVideoAttachments, AdQueueManager adQueueManager) {
    return new FetchSytaToTimeline(timelineRepository, groupsRepository, getUserRelationships, getGroupRelationships, groupRelationshipsCache, userRelationshipsCache, updateGroupCache, registerVideoAttachments, adQueueManager);
  }
}
