/*
 * Assembles a HashTagInteractors from UpdateGroupCache and GetGroupRelationships. create stores
 * one provider for each. Every get() asks both providers for instances, in that order, and passes
 * them to newInstance, which calls the two-argument constructor. Nothing is cached, so each get()
 * yields a new object.
 */
package com.torletor.app.features.hashtags;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.usecase.groups.GetGroupRelationships;
import app.usecase.groups.UpdateGroupCache;

import app.hashtags.HashTagInteractors;

public final class HashTagInteractors_Factory implements Factory<HashTagInteractors> {
  private final Provider<UpdateGroupCache> updateGroupCacheProvider;

  private final Provider<GetGroupRelationships> getGroupRelationshipsProvider;

  private HashTagInteractors_Factory(Provider<UpdateGroupCache> updateGroupCacheProvider,
      Provider<GetGroupRelationships> getGroupRelationshipsProvider) {
    this.updateGroupCacheProvider = updateGroupCacheProvider;
    this.getGroupRelationshipsProvider = getGroupRelationshipsProvider;
  }

  @Override
  public HashTagInteractors get() {
    return newInstance(updateGroupCacheProvider.get(), getGroupRelationshipsProvider.get());
  }

  public static HashTagInteractors_Factory create(
      Provider<UpdateGroupCache> updateGroupCacheProvider,
      Provider<GetGroupRelationships> getGroupRelationshipsProvider) {
    return new HashTagInteractors_Factory(updateGroupCacheProvider, getGroupRelationshipsProvider);
  }

  /**
   * Usable without providers when both use cases are already at hand. Argument order must match
   * the constructor: cache updater first, relationship lookup second.
   */
  public static HashTagInteractors newInstance(UpdateGroupCache updateGroupCache,
      GetGroupRelationships getGroupRelationships) {
    return new HashTagInteractors(updateGroupCache, getGroupRelationships);
  }
}
