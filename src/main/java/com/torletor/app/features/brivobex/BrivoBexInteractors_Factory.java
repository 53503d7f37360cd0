/*
 * Supplies BrivoBexInteractors to a Dagger graph from a GetGroupRelationships provider and an
 * UpdateGroupCache provider. The constructor is private, so create() is the only way to obtain the
 * factory. get() pulls one object from each provider and passes both to newInstance(), which can
 * also be called directly when both dependencies are already in hand.
 */
package com.torletor.app.features.brivobex;

import app.usecase.groups.GetGroupRelationships;
import app.usecase.groups.UpdateGroupCache;

import app.brivobex.BrivoBexInteractors;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new BrivoBexInteractors on every get(). This class keeps no instance, so any
 * sharing comes from the providers passed to create().
 */
public final class BrivoBexInteractors_Factory implements Factory<BrivoBexInteractors> {
  private final Provider<GetGroupRelationships> getGroupRelationshipsProvider;

  private final Provider<UpdateGroupCache> updateGroupCacheProvider;

  private BrivoBexInteractors_Factory(
      Provider<GetGroupRelationships> getGroupRelationshipsProvider,
      Provider<UpdateGroupCache> updateGroupCacheProvider) {
    this.getGroupRelationshipsProvider = getGroupRelationshipsProvider;
    this.updateGroupCacheProvider = updateGroupCacheProvider;
  }

  @Override
  public BrivoBexInteractors get() {
    // Both providers are called again on every get(), in the same order as the BrivoBexInteractors
    // constructor takes them: relationships first, then cache update.
    return newInstance(getGroupRelationshipsProvider.get(), updateGroupCacheProvider.get());
  }

  public static BrivoBexInteractors_Factory create(
      Provider<GetGroupRelationships> getGroupRelationshipsProvider,
      Provider<UpdateGroupCache> updateGroupCacheProvider) {
    return new BrivoBexInteractors_Factory(getGroupRelationshipsProvider, updateGroupCacheProvider);
  }

  /**
   * Skips the providers entirely and only forwards the two given objects to the constructor.
   */
  public static BrivoBexInteractors newInstance(
      GetGroupRelationships getGroupRelationships, UpdateGroupCache updateGroupCache) {
    return new BrivoBexInteractors(getGroupRelationships, updateGroupCache);
  }
}
