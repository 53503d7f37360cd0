/*
 * Builds a UserProfileInteractors from three use-case providers, resolving each one and casting it
 * to its concrete type whenever get() runs. create() is the public way to obtain the factory.
 */
package com.torletor.app.features.profile.interactors;

import app.userprofile.interactors.UserProfileInteractors;

import app.usecase.groups.GetGroupRelationships;
import app.usecase.groups.UpdateGroupCache;

import app.usecase.status.StatusCacheUpdater;

import javax.inject.Provider;

public final class UserProfileInteractors_Factory implements Provider<UserProfileInteractors> {
  private final Provider getGroupRelationshipsProvider;

  private final Provider updateGroupCacheProvider;

  /**
   * Its value is cast to StatusCacheUpdater in get() and reaches newInstance as the
   * replaceStatusInFeedItemList argument.
   */
  private final Provider replaceStatusInFeedItemListProvider;

  /**
   * All three parameters share the type Provider, so a swap still compiles. The order must match
   * create().
   */
  private UserProfileInteractors_Factory(
      Provider getGroupRelationshipsProvider,
      Provider updateGroupCacheProvider,
      Provider replaceStatusInFeedItemListProvider) {
    this.getGroupRelationshipsProvider = getGroupRelationshipsProvider;
    this.updateGroupCacheProvider = updateGroupCacheProvider;
    this.replaceStatusInFeedItemListProvider = replaceStatusInFeedItemListProvider;
  }

  @Override
  public UserProfileInteractors get() {
    // Every call yields a new UserProfileInteractors. A provider holding the wrong type surfaces
    // here as a ClassCastException, since the raw fields carry no type checks.
    return newInstance((GetGroupRelationships) getGroupRelationshipsProvider.get(), (UpdateGroupCache) updateGroupCacheProvider.get(), (StatusCacheUpdater) replaceStatusInFeedItemListProvider.get());
  }

  public static UserProfileInteractors_Factory create(
      Provider getGroupRelationshipsProvider,
      Provider updateGroupCacheProvider,
      Provider replaceStatusInFeedItemListProvider) {
    // Stores the providers without checking them; nothing is resolved until get().
    return new UserProfileInteractors_Factory(getGroupRelationshipsProvider, updateGroupCacheProvider, replaceStatusInFeedItemListProvider);
  }

  public static UserProfileInteractors newInstance(GetGroupRelationships getGroupRelationships,
      UpdateGroupCache updateGroupCache, StatusCacheUpdater replaceStatusInFeedItemList) {
    // Lets callers build the interactors from ready values without any providers.
    return new UserProfileInteractors(getGroupRelationships, updateGroupCache, replaceStatusInFeedItemList);
  }
}
