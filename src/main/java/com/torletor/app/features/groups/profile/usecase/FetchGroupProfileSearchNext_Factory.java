/*
 * Builds FetchGroupProfileSearchNext objects for Dagger from four dependencies: the group profile
 * search repository and the user relationship, group relationship and group cache update use
 * cases. The factory keeps only Providers, obtained through create(), and get() resolves all four
 * and passes them to newInstance(), the single place that calls the constructor. Parameter order
 * is the same in create(), the private constructor and newInstance(), and get() relies on that
 * order to put each Provider's value in its constructor slot.
 */
package com.torletor.app.features.groups.profile.usecase;

import app.usecase.accounts.GetUserRelationships;

import app.usecase.groups.GetGroupRelationships;
import app.usecase.groups.UpdateGroupCache;

import app.groups.profile.GroupProfileSearchRepository;

import usecase2.FetchGroupProfileSearchNext;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FetchGroupProfileSearchNext_Factory implements Factory<FetchGroupProfileSearchNext> {
  private final Provider<GroupProfileSearchRepository> groupProfileSearchRepositoryProvider;

  private final Provider<GetUserRelationships> getUserRelationshipsProvider;

  private final Provider<GetGroupRelationships> getGroupRelationshipsProvider;

  private final Provider<UpdateGroupCache> updateGroupCacheProvider;

  /**
   * Private, so instances come only through create(); the Providers are stored unchecked, so a
   * null one fails with NullPointerException at the first get(), not here.
   */
  private FetchGroupProfileSearchNext_Factory(
      Provider<GroupProfileSearchRepository> groupProfileSearchRepositoryProvider,
      Provider<GetUserRelationships> getUserRelationshipsProvider,
      Provider<GetGroupRelationships> getGroupRelationshipsProvider,
      Provider<UpdateGroupCache> updateGroupCacheProvider) {
    this.groupProfileSearchRepositoryProvider = groupProfileSearchRepositoryProvider;
    this.getUserRelationshipsProvider = getUserRelationshipsProvider;
    this.getGroupRelationshipsProvider = getGroupRelationshipsProvider;
    this.updateGroupCacheProvider = updateGroupCacheProvider;
  }

  @Override
  public FetchGroupProfileSearchNext get() {
    // Java evaluates the four get() calls left to right, so the repository is resolved first; if
    // any Provider throws, the later ones are never asked and no use case is built.
    return newInstance(groupProfileSearchRepositoryProvider.get(), getUserRelationshipsProvider.get(), getGroupRelationshipsProvider.get(), updateGroupCacheProvider.get());
  }

  public static FetchGroupProfileSearchNext_Factory create(
      Provider<GroupProfileSearchRepository> groupProfileSearchRepositoryProvider,
      Provider<GetUserRelationships> getUserRelationshipsProvider,
      Provider<GetGroupRelationships> getGroupRelationshipsProvider,
      Provider<UpdateGroupCache> updateGroupCacheProvider) {
    return new FetchGroupProfileSearchNext_Factory(groupProfileSearchRepositoryProvider, getUserRelationshipsProvider, getGroupRelationshipsProvider, updateGroupCacheProvider);
  }

  /**
   * Builds directly from dependencies the caller already holds, skipping the Provider lookups.
   */
  public static FetchGroupProfileSearchNext newInstance(
      GroupProfileSearchRepository groupProfileSearchRepository,
      GetUserRelationships getUserRelationships, GetGroupRelationships getGroupRelationships,
      UpdateGroupCache updateGroupCache) {
    return new FetchGroupProfileSearchNext(groupProfileSearchRepository, getUserRelationships, getGroupRelationships, updateGroupCache);
  }
}
