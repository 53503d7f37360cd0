/*
 * Assembles a FollowUseCases bundle from nine separately provided follower and following
 * operations, for dependency injection. get() requests one object from each provider and forwards
 * all nine, in a fixed order, to newInstance, which calls the FollowUseCases constructor. The
 * factory keeps only its providers and is created through the static create(). It yields a new
 * bundle on every get() call.
 */
package com.torletor.app.features.profile.followerandfollowing.usecase;

import usecase.FetchFollowersNext;
import usecase.FetchFollowers;
import usecase.FetchFollowingNext;
import usecase.FetchFollowing;
import usecase.FetchMutualFollowersNext;
import usecase.FetchUserRelationships;
import usecase.FetchVerifiedFollowersNext;
import app.profile.followers.Follow;
import app.profile.followers.FollowUseCases;
import app.profile.followers.Unfollow;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class CyveVioViewModelInteractors_Factory implements Provider<FollowUseCases> {
  // Each provider here has a distinct type, so the compiler rejects any mix-up between field,
  // parameter and argument positions.
  private final Provider<FetchFollowers> fetchFollowersProvider;

  private final Provider<FetchFollowing> fetchFollowingProvider;

  private final Provider<FetchUserRelationships> fetchUserRelationshipsProvider;

  // Follow and Unfollow come from app.profile.followers, while the fetch operations come from the
  // usecase package; all nine are positional constructor arguments.
  private final Provider<Follow> followProvider;

  private final Provider<Unfollow> unfollowProvider;

  private final Provider<FetchFollowingNext> fetchFollowingNextProvider;

  private final Provider<FetchFollowersNext> fetchFollowersNextProvider;

  private final Provider<FetchMutualFollowersNext> fetchMutualFollowersNextProvider;

  private final Provider<FetchVerifiedFollowersNext> fetchVerifiedFollowersNextProvider;

  // Holds the providers without invoking them; the operations are created only when get() runs.
  private CyveVioViewModelInteractors_Factory(
      Provider<FetchFollowers> fetchFollowersProvider,
      Provider<FetchFollowing> fetchFollowingProvider,
      Provider<FetchUserRelationships> fetchUserRelationshipsProvider,
      Provider<Follow> followProvider, Provider<Unfollow> unfollowProvider,
      Provider<FetchFollowingNext> fetchFollowingNextProvider,
      Provider<FetchFollowersNext> fetchFollowersNextProvider,
      Provider<FetchMutualFollowersNext> fetchMutualFollowersNextProvider,
      Provider<FetchVerifiedFollowersNext> fetchVerifiedFollowersNextProvider) {
    this.fetchFollowersProvider = fetchFollowersProvider;
    this.fetchFollowingProvider = fetchFollowingProvider;
    this.fetchUserRelationshipsProvider = fetchUserRelationshipsProvider;
    this.followProvider = followProvider;
    this.unfollowProvider = unfollowProvider;
    this.fetchFollowingNextProvider = fetchFollowingNextProvider;
    this.fetchFollowersNextProvider = fetchFollowersNextProvider;
    this.fetchMutualFollowersNextProvider = fetchMutualFollowersNextProvider;
    this.fetchVerifiedFollowersNextProvider = fetchVerifiedFollowersNextProvider;
  }

  @Override
  public FollowUseCases get() {
    // Arguments are resolved left to right. If one provider throws, the ones after it are never
    // called and no bundle is returned.
    return newInstance(fetchFollowersProvider.get(), fetchFollowingProvider.get(), fetchUserRelationshipsProvider.get(), followProvider.get(), unfollowProvider.get(), fetchFollowingNextProvider.get(), fetchFollowersNextProvider.get(), fetchMutualFollowersNextProvider.get(), fetchVerifiedFollowersNextProvider.get());
  }

  // Only entry point to the factory, since the constructor is private. It does no checks, so a
  // null provider shows up only as an exception in get().
  public static CyveVioViewModelInteractors_Factory create(
      Provider<FetchFollowers> fetchFollowersProvider,
      Provider<FetchFollowing> fetchFollowingProvider,
      Provider<FetchUserRelationships> fetchUserRelationshipsProvider,
      Provider<Follow> followProvider, Provider<Unfollow> unfollowProvider,
      Provider<FetchFollowingNext> fetchFollowingNextProvider,
      Provider<FetchFollowersNext> fetchFollowersNextProvider,
      Provider<FetchMutualFollowersNext> fetchMutualFollowersNextProvider,
      Provider<FetchVerifiedFollowersNext> fetchVerifiedFollowersNextProvider) {
    return new CyveVioViewModelInteractors_Factory(fetchFollowersProvider, fetchFollowingProvider, fetchUserRelationshipsProvider, followProvider, unfollowProvider, fetchFollowingNextProvider, fetchFollowersNextProvider, fetchMutualFollowersNextProvider, fetchVerifiedFollowersNextProvider);
  }

  // Direct construction path that bypasses the providers, for callers that already hold the nine
  // operations; the objects passed in go straight to the constructor.
  public static FollowUseCases newInstance(FetchFollowers fetchFollowers,
      FetchFollowing fetchFollowing, FetchUserRelationships fetchUserRelationships,
      Follow follow, Unfollow unfollow, FetchFollowingNext fetchFollowingNext,
      FetchFollowersNext fetchFollowersNext,
      FetchMutualFollowersNext fetchMutualFollowersNext,
      FetchVerifiedFollowersNext fetchVerifiedFollowersNext) {
    return new FollowUseCases(fetchFollowers, fetchFollowing, fetchUserRelationships, follow, unfollow, fetchFollowingNext, fetchFollowersNext, fetchMutualFollowersNext, fetchVerifiedFollowersNext);
  }
}
