/*
 * Builds StatusCacheUpdater objects from four collaborators: an UpdateGroupCache, a
 * UserRelationshipsCache, a GroupRelationshipStore and a VideoAttachmentRegistrar.
 * RegisterVideoAttachments_Factory builds objects of that last type. create stores four providers.
 * Each get() fetches all four, casts each, and passes them through newInstance to the constructor,
 * returning a new updater per call.
 */
package com.torletor.app.domain.usecase.status;

import app.usecase.groups.UpdateGroupCache;

import relationships.UserRelationshipsCache;

import app.groups.GroupRelationshipStore;

import javax.inject.Provider;

import app.usecase.status.StatusCacheUpdater;
import app.usecase.status.VideoAttachmentRegistrar;

/**
 * Declared as Provider<StatusCacheUpdater>, so callers get a typed result. Its four fields are
 * still raw Provider, so their contents are checked only by the casts in get().
 */
public final class ReplaceStatusInFeedItemList_Factory implements Provider<StatusCacheUpdater> {
  private final Provider updateGroupCacheProvider;

  private final Provider userRelationshipsCacheProvider;

  private final Provider groupRelationshipsCacheProvider;

  private final Provider registerVideoAttachmentsProvider;

  /**
   * Order is group cache updater, user relationships cache, group relationship store, then video
   * registrar. All are raw Provider, so a swapped pair compiles.
   */
  private ReplaceStatusInFeedItemList_Factory(
      Provider updateGroupCacheProvider,
      Provider userRelationshipsCacheProvider,
      Provider groupRelationshipsCacheProvider,
      Provider registerVideoAttachmentsProvider) {
    this.updateGroupCacheProvider = updateGroupCacheProvider;
    this.userRelationshipsCacheProvider = userRelationshipsCacheProvider;
    this.groupRelationshipsCacheProvider = groupRelationshipsCacheProvider;
    this.registerVideoAttachmentsProvider = registerVideoAttachmentsProvider;
  }

  @Override
  public StatusCacheUpdater get() {
    // Values are fetched left to right. A wrongly typed provider throws ClassCastException here,
    // after any providers before it in the list have already run.
    return newInstance((UpdateGroupCache) updateGroupCacheProvider.get(), (UserRelationshipsCache) userRelationshipsCacheProvider.get(), (GroupRelationshipStore) groupRelationshipsCacheProvider.get(), (VideoAttachmentRegistrar) registerVideoAttachmentsProvider.get());
  }

  public static ReplaceStatusInFeedItemList_Factory create(
      Provider updateGroupCacheProvider,
      Provider userRelationshipsCacheProvider,
      Provider groupRelationshipsCacheProvider,
      Provider registerVideoAttachmentsProvider) {
    return new ReplaceStatusInFeedItemList_Factory(updateGroupCacheProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, registerVideoAttachmentsProvider);
  }

  /**
   * Static and needs no providers. Its parameter types are distinct, so the compiler enforces the
   * order here but not in create.
   */
  public static StatusCacheUpdater newInstance(UpdateGroupCache updateGroupCache,
      UserRelationshipsCache userRelationshipsCache,
      GroupRelationshipStore groupRelationshipsCache,
      VideoAttachmentRegistrar registerVideoAttachments) {
    return new StatusCacheUpdater(updateGroupCache, userRelationshipsCache, groupRelationshipsCache, registerVideoAttachments);
  }
}
