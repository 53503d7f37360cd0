/*
 * Supplies PerformUserProfileSearchNext objects, each built from a UserProfileSearchRepository and
 * three use cases: GetUserRelationships, GetGroupRelationships and UpdateGroupCache. create stores
 * one provider per dependency, get resolves all four and hands them to newInstance, which calls
 * the constructor in the same order. The factory holds no built object, so each get returns a new
 * one.
 */
package com.torletor.app.features.profile.usecase;

import app.profile.usecase.PerformUserProfileSearchNext;
import app.usecase.accounts.GetUserRelationships;
import app.usecase.groups.GetGroupRelationships;
import app.usecase.groups.UpdateGroupCache;
import search.UserProfileSearchRepository;

import javax.inject.Provider;

public final class PerformUserProfileSearchNext_Factory implements Provider {
  private final Provider<UserProfileSearchRepository> repositoryProvider;

  private final Provider<GetUserRelationships> getUserRelationshipsProvider;

  private final Provider<GetGroupRelationships> getGroupRelationshipsProvider;

  private final Provider<UpdateGroupCache> updateGroupCacheProvider;

  private PerformUserProfileSearchNext_Factory(
      Provider<UserProfileSearchRepository> repositoryProvider,
      Provider<GetUserRelationships> getUserRelationshipsProvider,
      Provider<GetGroupRelationships> getGroupRelationshipsProvider,
      Provider<UpdateGroupCache> updateGroupCacheProvider) {
    this.repositoryProvider = repositoryProvider;
    this.getUserRelationshipsProvider = getUserRelationshipsProvider;
    this.getGroupRelationshipsProvider = getGroupRelationshipsProvider;
    this.updateGroupCacheProvider = updateGroupCacheProvider;
  }

  @Override
  public PerformUserProfileSearchNext get() {
    // Providers are resolved left to right in constructor order on every call; if one throws, the
    // later ones are not resolved and no object is built.
    return newInstance(repositoryProvider.get(), getUserRelationshipsProvider.get(), getGroupRelationshipsProvider.get(), updateGroupCacheProvider.get());
  }

  public static PerformUserProfileSearchNext_Factory create(
      Provider<UserProfileSearchRepository> repositoryProvider,
      Provider<GetUserRelationships> getUserRelationshipsProvider,
      Provider<GetGroupRelationships> getGroupRelationshipsProvider,
      Provider<UpdateGroupCache> updateGroupCacheProvider) {
    return new PerformUserProfileSearchNext_Factory(repositoryProvider, getUserRelationshipsProvider, getGroupRelationshipsProvider, updateGroupCacheProvider);
  }

  /**
   * Skips the providers and builds directly from resolved dependencies, which must be given in the
   * order the constructor expects: repository, user relationships, group relationships, group
   * cache updater.
   */
  public static PerformUserProfileSearchNext newInstance(UserProfileSearchRepository repository,
      GetUserRelationships getUserRelationships, GetGroupRelationships getGroupRelationships,
      UpdateGroupCache updateGroupCache) {
    return new PerformUserProfileSearchNext(repository, getUserRelationships, getGroupRelationships, updateGroupCache);
  }
}
