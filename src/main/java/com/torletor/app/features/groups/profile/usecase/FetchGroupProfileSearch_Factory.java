/*
 * Supplies FetchGroupProfileSearch through Dagger's Factory, taking the same four dependency
 * types, in the same order, as the factory for FetchGroupProfileSearchNext. create() captures
 * Providers only, so nothing is resolved until get(), which fetches one value from each Provider
 * on every call and forwards them to newInstance().
 */
package com.torletor.app.features.groups.profile.usecase;

import app.usecase.accounts.GetUserRelationships;

import app.usecase.groups.GetGroupRelationships;
import app.usecase.groups.UpdateGroupCache;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.groups.profile.GroupProfileSearchRepository;

import usecase2.FetchGroupProfileSearch;

public final class FetchGroupProfileSearch_Factory implements Factory<FetchGroupProfileSearch> {
  private final Provider<GroupProfileSearchRepository> groupProfileSearchRepositoryProvider;

  private final Provider<GetUserRelationships> getUserRelationshipsProvider;

  private final Provider<GetGroupRelationships> getGroupRelationshipsProvider;

  private final Provider<UpdateGroupCache> updateGroupCacheProvider;

  /**
   * Fields are final and set once here; the factory holds no other state, so one instance can
   * serve repeated get() calls.
   */
  private FetchGroupProfileSearch_Factory(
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
  public FetchGroupProfileSearch get() {
    // Every call creates a new FetchGroupProfileSearch.
    return newInstance(groupProfileSearchRepositoryProvider.get(), getUserRelationshipsProvider.get(), getGroupRelationshipsProvider.get(), updateGroupCacheProvider.get());
  }

  public static FetchGroupProfileSearch_Factory create(
      Provider<GroupProfileSearchRepository> groupProfileSearchRepositoryProvider,
      Provider<GetUserRelationships> getUserRelationshipsProvider,
      Provider<GetGroupRelationships> getGroupRelationshipsProvider,
      Provider<UpdateGroupCache> updateGroupCacheProvider) {
    return new FetchGroupProfileSearch_Factory(groupProfileSearchRepositoryProvider, getUserRelationshipsProvider, getGroupRelationshipsProvider, updateGroupCacheProvider);
  }

  /**
   * Usable without any Provider, for example with hand-made repository and use case objects; it
   * performs no checks and just calls the constructor with the arguments in the order given.
   */
  public static FetchGroupProfileSearch newInstance(
      GroupProfileSearchRepository groupProfileSearchRepository,
      GetUserRelationships getUserRelationships, GetGroupRelationships getGroupRelationships,
      UpdateGroupCache updateGroupCache) {
    return new FetchGroupProfileSearch(groupProfileSearchRepository, getUserRelationships, getGroupRelationships, updateGroupCache);
  }
}
