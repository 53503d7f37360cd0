/*
 * Supplies UserRelationshipsProvider objects built around a UserRelationshipsCache; create records
 * the cache's provider and get builds one new instance per call.
 */
package com.torletor.app.features.profile.usecase;

import app.profile.usecase.UserRelationshipsProvider;

import relationships.UserRelationshipsCache;

import javax.inject.Provider;

public final class GetUserRelationshipsUpdates_Factory implements Provider {
  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider;

  private GetUserRelationshipsUpdates_Factory(
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider) {
    this.userRelationshipsCacheProvider = userRelationshipsCacheProvider;
  }

  @Override
  public UserRelationshipsProvider get() {
    // The cache is taken from its provider at call time, so whether instances share one cache is
    // decided by that provider's scope.
    return newInstance(userRelationshipsCacheProvider.get());
  }

  public static GetUserRelationshipsUpdates_Factory create(
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider) {
    return new GetUserRelationshipsUpdates_Factory(userRelationshipsCacheProvider);
  }

  public static UserRelationshipsProvider newInstance(
      UserRelationshipsCache userRelationshipsCache) {
    return new UserRelationshipsProvider(userRelationshipsCache);
  }
}
