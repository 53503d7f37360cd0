/*
 * Creates FetchSytaToTimelineNext use cases for dependency injection. create stores nine
 * providers, get resolves each one in declaration order and passes the results to newInstance, and
 * newInstance makes the one constructor call that both paths share. The providers are the only
 * state and are set once, so one factory can answer any number of get calls, each with a new use
 * case. Its dependency list matches FetchSytaToTimeline_Factory type for type and in the same
 * order.
 */
package com.torletor.app.features.predictions.group.usecase;

import app.data.repository.GroupsRepository;

import timeline.TimelineRepository;

import ads.AdQueueManager;

import app.usecase.groups.UpdateGroupCache;
import app.usecase.groups.GetGroupRelationships;

import sytato.FetchSytaToTimelineNext;

import javax.inject.Provider;
import dagger.internal.Factory;

import app.groups.GroupRelationshipStore;

import relationships.UserRelationshipsCache;

import app.usecase.accounts.GetUserRelationships;

import app.usecase.status.VideoAttachmentRegistrar;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FetchSytaToTimelineNext_Factory implements Factory<FetchSytaToTimelineNext> {
  // Each provider field is final and assigned once in the constructor, and get resolves them in
  // this declaration order.
  private final Provider<TimelineRepository> timelineRepositoryProvider;

  private final Provider<GroupsRepository> groupsRepositoryProvider;

  private final Provider<GetUserRelationships> getUserRelationshipsProvider;

  private final Provider<GetGroupRelationships> getGroupRelationshipsProvider;

  // Name and type differ here: this field supplies a GroupRelationshipStore, just as
  // registerVideoAttachmentsProvider below supplies a VideoAttachmentRegistrar. Go by the type
  // when wiring.
  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider;

  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider;

  private final Provider<UpdateGroupCache> updateGroupCacheProvider;

  private final Provider<VideoAttachmentRegistrar> registerVideoAttachmentsProvider;

  private final Provider<AdQueueManager> adQueueManagerProvider;

  // Private, so factories are obtained only through create.
  private FetchSytaToTimelineNext_Factory(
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

  // A provider that throws stops resolution at that point, so the later providers are not asked
  // and no use case is built.
  @Override
  public FetchSytaToTimelineNext get() {
    return newInstance(timelineRepositoryProvider.get(), groupsRepositoryProvider.get(), getUserRelationshipsProvider.get(), getGroupRelationshipsProvider.get(), groupRelationshipsCacheProvider.get(), userRelationshipsCacheProvider.get(), updateGroupCacheProvider.get(), registerVideoAttachmentsProvider.get(), adQueueManagerProvider.get());
  }

  // Wraps the providers without invoking any of them, which defers resolution, and any failure it
  // brings, to the first get.
  public static FetchSytaToTimelineNext_Factory create(
      Provider<TimelineRepository> timelineRepositoryProvider,
      Provider<GroupsRepository> groupsRepositoryProvider,
      Provider<GetUserRelationships> getUserRelationshipsProvider,
      Provider<GetGroupRelationships> getGroupRelationshipsProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<UpdateGroupCache> updateGroupCacheProvider,
      Provider<VideoAttachmentRegistrar> registerVideoAttachmentsProvider,
      Provider<AdQueueManager> adQueueManagerProvider) {
    return new FetchSytaToTimelineNext_Factory(timelineRepositoryProvider, groupsRepositoryProvider, getUserRelationshipsProvider, getGroupRelationshipsProvider, groupRelationshipsCacheProvider, userRelationshipsCacheProvider, updateGroupCacheProvider, registerVideoAttachmentsProvider, adQueueManagerProvider);
  }

  // Skips the providers and builds the use case from instances the caller already holds. get
  // delegates here, so both routes end in the same constructor call.
  public static FetchSytaToTimelineNext newInstance(
      TimelineRepository timelineRepository, GroupsRepository groupsRepository,
      GetUserRelationships getUserRelationships, GetGroupRelationships getGroupRelationships,
      GroupRelationshipStore groupRelationshipsCache,
      UserRelationshipsCache userRelationshipsCache, UpdateGroupCache updateGroupCache,
      VideoAttachmentRegistrar registerVideoAttachments, AdQueueManager adQueueManager) {
    return new FetchSytaToTimelineNext(timelineRepository, groupsRepository, getUserRelationships, getGroupRelationships, groupRelationshipsCache, userRelationshipsCache, updateGroupCache, registerVideoAttachments, adQueueManager);
  }
}
