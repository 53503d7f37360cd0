package com.torletor.app.domain.usecase.status;

import app.usecase.groups.UpdateGroupCache;

import relationships.UserRelationshipsCache;

import app.groups.GroupRelationshipStore;

import oe.d_2;

import app.usecase.status.StatusCacheUpdater;
import app.usecase.status.VideoAttachmentRegistrar;

/**
 * get returns a StatusCacheUpdater. Its fourth provider must yield a VideoAttachmentRegistrar,
 * such as the one RegisterVideoAttachments_Factory produces.
 */
public final class ReplaceStatusInFeedItemList_Factory implements d_2 {
  private final d_2 updateGroupCacheProvider;

  private final d_2 userRelationshipsCacheProvider;

  private final d_2 groupRelationshipsCacheProvider;

  private final d_2 registerVideoAttachmentsProvider;

  private ReplaceStatusInFeedItemList_Factory(
      d_2 updateGroupCacheProvider,
      d_2 userRelationshipsCacheProvider,
      d_2 groupRelationshipsCacheProvider,
      d_2 registerVideoAttachmentsProvider) {
    this.updateGroupCacheProvider = updateGroupCacheProvider;
    this.userRelationshipsCacheProvider = userRelationshipsCacheProvider;
    this.groupRelationshipsCacheProvider = groupRelationshipsCacheProvider;
    this.registerVideoAttachmentsProvider = registerVideoAttachmentsProvider;
  }

  @Override
  public StatusCacheUpdater get() {
    // The four providers are called from left to right and each result is cast to a different
    // type. Any reordering in create compiles but throws ClassCastException here.
    return newInstance((UpdateGroupCache) updateGroupCacheProvider.get(), (UserRelationshipsCache) userRelationshipsCacheProvider.get(), (GroupRelationshipStore) groupRelationshipsCacheProvider.get(), (VideoAttachmentRegistrar) registerVideoAttachmentsProvider.get());
  }

  public static ReplaceStatusInFeedItemList_Factory create(
      d_2 updateGroupCacheProvider,
      d_2 userRelationshipsCacheProvider,
      d_2 groupRelationshipsCacheProvider,
      d_2 registerVideoAttachmentsProvider) {
    return new ReplaceStatusInFeedItemList_Factory(updateGroupCacheProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, registerVideoAttachmentsProvider);
  }

  public static StatusCacheUpdater newInstance(UpdateGroupCache updateGroupCache,
      UserRelationshipsCache userRelationshipsCache,
      GroupRelationshipStore groupRelationshipsCache,
      VideoAttachmentRegistrar registerVideoAttachments) {
    return new StatusCacheUpdater(updateGroupCache, userRelationshipsCache, groupRelationshipsCache, registerVideoAttachments);
  }
}
