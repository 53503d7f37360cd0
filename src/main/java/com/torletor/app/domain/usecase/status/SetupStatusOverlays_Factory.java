/*
 * Builds StatusRelationshipApplier objects from a UserRelationshipsCache and a
 * GroupRelationshipStore. These are the same two types ReplaceStatusInFeedItemList_Factory passes
 * as its second and third arguments. create stores both providers, and each get() fetches both and
 * constructs a new applier through newInstance.
 */
package com.torletor.app.domain.usecase.status;

import relationships.UserRelationshipsCache;

import app.groups.GroupRelationshipStore;

import javax.inject.Provider;

import app.usecase.status.StatusRelationshipApplier;

public final class SetupStatusOverlays_Factory implements Provider {
  private final Provider userRelationshipsCacheProvider;

  private final Provider groupsRelationshipsCacheProvider;

  /**
   * User relationships cache first, group store second. Both are raw Provider, so only the casts
   * in get() catch a swap.
   */
  private SetupStatusOverlays_Factory(
      Provider userRelationshipsCacheProvider,
      Provider groupsRelationshipsCacheProvider) {
    this.userRelationshipsCacheProvider = userRelationshipsCacheProvider;
    this.groupsRelationshipsCacheProvider = groupsRelationshipsCacheProvider;
  }

  @Override
  public StatusRelationshipApplier get() {
    // Both values are fetched per call, user cache before group store, and every call returns a
    // new StatusRelationshipApplier.
    return newInstance((UserRelationshipsCache) userRelationshipsCacheProvider.get(), (GroupRelationshipStore) groupsRelationshipsCacheProvider.get());
  }

  public static SetupStatusOverlays_Factory create(
      Provider userRelationshipsCacheProvider,
      Provider groupsRelationshipsCacheProvider) {
    return new SetupStatusOverlays_Factory(userRelationshipsCacheProvider, groupsRelationshipsCacheProvider);
  }

  public static StatusRelationshipApplier newInstance(
      UserRelationshipsCache userRelationshipsCache,
      GroupRelationshipStore groupsRelationshipsCache) {
    return new StatusRelationshipApplier(userRelationshipsCache, groupsRelationshipsCache);
  }
}
