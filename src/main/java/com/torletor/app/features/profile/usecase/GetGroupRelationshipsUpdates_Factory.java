/*
 * Supplies GroupRelationshipsProvider objects built from a GroupRelationshipStore; create records
 * the store's provider once and get builds a new instance on each call.
 */
package com.torletor.app.features.profile.usecase;

import app.groups.GroupRelationshipStore;
import app.profile.usecase.GroupRelationshipsProvider;

import javax.inject.Provider;

public final class GetGroupRelationshipsUpdates_Factory implements Provider {
  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider;

  private GetGroupRelationshipsUpdates_Factory(
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider) {
    this.groupRelationshipsCacheProvider = groupRelationshipsCacheProvider;
  }

  @Override
  public GroupRelationshipsProvider get() {
    // The store is fetched at call time, so whether successive GroupRelationshipsProvider
    // instances share one store depends on how that provider is scoped, not on this factory.
    return newInstance(groupRelationshipsCacheProvider.get());
  }

  public static GetGroupRelationshipsUpdates_Factory create(
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider) {
    return new GetGroupRelationshipsUpdates_Factory(groupRelationshipsCacheProvider);
  }

  public static GroupRelationshipsProvider newInstance(
      GroupRelationshipStore groupRelationshipsCache) {
    return new GroupRelationshipsProvider(groupRelationshipsCache);
  }
}
