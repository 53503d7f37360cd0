/*
 * Builds ToggleFollowUser use cases from providers of FollowUser, UnFollowUser and
 * UserRelationshipsCache. create stores the three providers, and get resolves each one per call
 * and passes the results to newInstance. The follow and unfollow providers can be Follow_Factory
 * and UnFollow_Factory, so each get may also create new follow and unfollow use cases.
 */
package com.torletor.app.domain.usecase.accounts.followuser;

import app.accounts.follow.FollowUser;
import app.accounts.follow.ToggleFollowUser;
import app.accounts.follow.UnFollowUser;

import relationships.UserRelationshipsCache;

import javax.inject.Provider;

public final class ToggleFollowUser_Factory implements Provider {
  private final Provider<FollowUser> followProvider;

  private final Provider<UnFollowUser> unFollowProvider;

  private final Provider<UserRelationshipsCache> relationshipsCacheProvider;

  @Override
  public ToggleFollowUser get() {
    // Providers are resolved left to right: follow, then unfollow, then the cache; each call
    // builds a new ToggleFollowUser.
    return newInstance(followProvider.get(), unFollowProvider.get(), relationshipsCacheProvider.get());
  }

  private ToggleFollowUser_Factory(Provider<FollowUser> followProvider,
      Provider<UnFollowUser> unFollowProvider,
      Provider<UserRelationshipsCache> relationshipsCacheProvider) {
    this.followProvider = followProvider;
    this.unFollowProvider = unFollowProvider;
    this.relationshipsCacheProvider = relationshipsCacheProvider;
  }

  public static ToggleFollowUser_Factory create(Provider<FollowUser> followProvider,
      Provider<UnFollowUser> unFollowProvider,
      Provider<UserRelationshipsCache> relationshipsCacheProvider) {
    return new ToggleFollowUser_Factory(followProvider, unFollowProvider, relationshipsCacheProvider);
  }

  /**
   * Takes the cache as the last parameter, unlike ToggleBlockAccount, so arguments must be passed
   * in exactly this order to reach the right constructor slots.
   */
  public static ToggleFollowUser newInstance(FollowUser follow, UnFollowUser unFollow,
      UserRelationshipsCache relationshipsCache) {
    return new ToggleFollowUser(follow, unFollow, relationshipsCache);
  }
}
