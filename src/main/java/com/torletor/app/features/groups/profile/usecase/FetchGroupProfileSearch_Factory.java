package com.torletor.app.features.groups.profile.usecase;

import app.usecase.accounts.GetUserRelationships;

import app.usecase.groups.GetGroupRelationships;
import app.usecase.groups.UpdateGroupCache;

import oe.d_2;

import app.groups.profile.GroupProfileSearchRepository;

import usecase2.FetchGroupProfileSearch;

/**
 * Takes the same dependency set as FetchGroupProfileSearchNext_Factory. Every get() yields a
 * separate FetchGroupProfileSearch, with no instance kept between calls.
 */
public final class FetchGroupProfileSearch_Factory implements d_2<FetchGroupProfileSearch> {
  private final d_2<GroupProfileSearchRepository> groupProfileSearchRepositoryProvider;

  private final d_2<GetUserRelationships> getUserRelationshipsProvider;

  private final d_2<GetGroupRelationships> getGroupRelationshipsProvider;

  private final d_2<UpdateGroupCache> updateGroupCacheProvider;

  private FetchGroupProfileSearch_Factory(
      d_2<GroupProfileSearchRepository> groupProfileSearchRepositoryProvider,
      d_2<GetUserRelationships> getUserRelationshipsProvider,
      d_2<GetGroupRelationships> getGroupRelationshipsProvider,
      d_2<UpdateGroupCache> updateGroupCacheProvider) {
    this.groupProfileSearchRepositoryProvider = groupProfileSearchRepositoryProvider;
    this.getUserRelationshipsProvider = getUserRelationshipsProvider;
    this.getGroupRelationshipsProvider = getGroupRelationshipsProvider;
    this.updateGroupCacheProvider = updateGroupCacheProvider;
  }

  @Override
  public FetchGroupProfileSearch get() {
    // The four get() calls run in argument order on each invocation, so an unscoped dependency is
    // rebuilt every time.
    return newInstance(groupProfileSearchRepositoryProvider.get(), getUserRelationshipsProvider.get(), getGroupRelationshipsProvider.get(), updateGroupCacheProvider.get());
  }

  public static FetchGroupProfileSearch_Factory create(
      d_2<GroupProfileSearchRepository> groupProfileSearchRepositoryProvider,
      d_2<GetUserRelationships> getUserRelationshipsProvider,
      d_2<GetGroupRelationships> getGroupRelationshipsProvider,
      d_2<UpdateGroupCache> updateGroupCacheProvider) {
    return new FetchGroupProfileSearch_Factory(groupProfileSearchRepositoryProvider, getUserRelationshipsProvider, getGroupRelationshipsProvider, updateGroupCacheProvider);
  }

  /**
   * Takes finished dependencies. The argument order must match the FetchGroupProfileSearch
   * constructor.
   */
  public static FetchGroupProfileSearch newInstance(
      GroupProfileSearchRepository groupProfileSearchRepository,
      GetUserRelationships getUserRelationships, GetGroupRelationships getGroupRelationships,
      UpdateGroupCache updateGroupCache) {
    return new FetchGroupProfileSearch(groupProfileSearchRepository, getUserRelationships, getGroupRelationships, updateGroupCache);
  }
}
