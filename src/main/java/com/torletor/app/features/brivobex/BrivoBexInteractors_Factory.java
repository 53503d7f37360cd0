package com.torletor.app.features.brivobex;

import app.usecase.groups.GetGroupRelationships;
import app.usecase.groups.UpdateGroupCache;

import app.brivobex.BrivoBexInteractors;

import oe.d_2;

/**
 * Builds a new BrivoBexInteractors on every get(). This class keeps no instance, so any
 * sharing comes from the providers passed to create().
 */
public final class BrivoBexInteractors_Factory implements d_2<BrivoBexInteractors> {
  private final d_2<GetGroupRelationships> getGroupRelationshipsProvider;

  private final d_2<UpdateGroupCache> updateGroupCacheProvider;

  private BrivoBexInteractors_Factory(
      d_2<GetGroupRelationships> getGroupRelationshipsProvider,
      d_2<UpdateGroupCache> updateGroupCacheProvider) {
    this.getGroupRelationshipsProvider = getGroupRelationshipsProvider;
    this.updateGroupCacheProvider = updateGroupCacheProvider;
  }

  @Override
  public BrivoBexInteractors get() {
    // Both providers are asked on each call: group relationships first, then the cache updater.
    return newInstance(getGroupRelationshipsProvider.get(), updateGroupCacheProvider.get());
  }

  public static BrivoBexInteractors_Factory create(
      d_2<GetGroupRelationships> getGroupRelationshipsProvider,
      d_2<UpdateGroupCache> updateGroupCacheProvider) {
    return new BrivoBexInteractors_Factory(getGroupRelationshipsProvider, updateGroupCacheProvider);
  }

  public static BrivoBexInteractors newInstance(
      GetGroupRelationships getGroupRelationships, UpdateGroupCache updateGroupCache) {
    return new BrivoBexInteractors(getGroupRelationships, updateGroupCache);
  }
}
