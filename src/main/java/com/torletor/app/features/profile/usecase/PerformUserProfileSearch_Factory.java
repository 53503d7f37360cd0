/*
 * Supplies PerformUserProfileSearch objects from the same four dependency types as the Next
 * variant: a UserProfileSearchRepository plus the GetUserRelationships, GetGroupRelationships and
 * UpdateGroupCache use cases. create captures their providers, get resolves them, and newInstance
 * runs the constructor. No instance is retained, so every get yields a fresh search use case.
 */
package com.torletor.app.features.profile.usecase;

import app.profile.usecase.PerformUserProfileSearch;
import app.usecase.accounts.GetUserRelationships;
import app.usecase.groups.GetGroupRelationships;
import app.usecase.groups.UpdateGroupCache;
import search.UserProfileSearchRepository;

import javax.inject.Provider;

public final class PerformUserProfileSearch_Factory implements Provider {
  private final Provider<UserProfileSearchRepository> repositoryProvider;

  private final Provider<GetUserRelationships> getUserRelationshipsProvider;

  private final Provider<GetGroupRelationships> getGroupRelationshipsProvider;

  private final Provider<UpdateGroupCache> updateGroupCacheProvider;

  private PerformUserProfileSearch_Factory(Provider<UserProfileSearchRepository> repositoryProvider,
      Provider<GetUserRelationships> getUserRelationshipsProvider,
      Provider<GetGroupRelationships> getGroupRelationshipsProvider,
      Provider<UpdateGroupCache> updateGroupCacheProvider) {
    this.repositoryProvider = repositoryProvider;
    this.getUserRelationshipsProvider = getUserRelationshipsProvider;
    this.getGroupRelationshipsProvider = getGroupRelationshipsProvider;
    this.updateGroupCacheProvider = updateGroupCacheProvider;
  }

  @Override
  public PerformUserProfileSearch get() {
    // All four providers are resolved again on each call, in argument order, so a failing provider
    // aborts the build before the providers after it are called.
    return newInstance(repositoryProvider.get(), getUserRelationshipsProvider.get(), getGroupRelationshipsProvider.get(), updateGroupCacheProvider.get());
  }

  public static PerformUserProfileSearch_Factory create(
      Provider<UserProfileSearchRepository> repositoryProvider,
      Provider<GetUserRelationships> getUserRelationshipsProvider,
      Provider<GetGroupRelationships> getGroupRelationshipsProvider,
      Provider<UpdateGroupCache> updateGroupCacheProvider) {
    return new PerformUserProfileSearch_Factory(repositoryProvider, getUserRelationshipsProvider, getGroupRelationshipsProvider, updateGroupCacheProvider);
  }

  /**
   * Builds from resolved objects without going through providers, so a caller can pass hand-built
   * dependencies in the same four positions the constructor takes.
   */
  public static PerformUserProfileSearch newInstance(UserProfileSearchRepository repository,
      GetUserRelationships getUserRelationships, GetGroupRelationships getGroupRelationships,
      UpdateGroupCache updateGroupCache) {
    return new PerformUserProfileSearch(repository, getUserRelationships, getGroupRelationships, updateGroupCache);
  }
}
