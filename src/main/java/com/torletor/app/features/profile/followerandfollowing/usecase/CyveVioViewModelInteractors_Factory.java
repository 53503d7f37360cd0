package com.torletor.app.features.profile.followerandfollowing.usecase;

import app.profile.followers.FetchFollowersNextUseCase;
import app.profile.followers.FetchFollowersUseCase;
import app.profile.followers.FetchFollowingNextUseCase;
import app.profile.followers.FetchFollowingUseCase;
import app.profile.followers.FetchMutualFollowersNextUseCase;
import app.profile.followers.FetchUserRelationshipsUseCase;
import app.profile.followers.FetchVerifiedFollowersNextUseCase;
import app.profile.followers.Follow;
import app.profile.followers.FollowUseCases;
import app.profile.followers.Unfollow;
import oe.d_2;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class CyveVioViewModelInteractors_Factory implements d_2<FollowUseCases> {
  private final d_2<FetchFollowersUseCase> fetchFollowersProvider;

  private final d_2<FetchFollowingUseCase> fetchFollowingProvider;

  private final d_2<FetchUserRelationshipsUseCase> fetchUserRelationshipsProvider;

  private final d_2<Follow> followProvider;

  private final d_2<Unfollow> unfollowProvider;

  private final d_2<FetchFollowingNextUseCase> fetchFollowingNextProvider;

  private final d_2<FetchFollowersNextUseCase> fetchFollowersNextProvider;

  private final d_2<FetchMutualFollowersNextUseCase> fetchMutualFollowersNextProvider;

  private final d_2<FetchVerifiedFollowersNextUseCase> fetchVerifiedFollowersNextProvider;

  private CyveVioViewModelInteractors_Factory(
      d_2<FetchFollowersUseCase> fetchFollowersProvider,
      d_2<FetchFollowingUseCase> fetchFollowingProvider,
      d_2<FetchUserRelationshipsUseCase> fetchUserRelationshipsProvider,
      d_2<Follow> followProvider, d_2<Unfollow> unfollowProvider,
      d_2<FetchFollowingNextUseCase> fetchFollowingNextProvider,
      d_2<FetchFollowersNextUseCase> fetchFollowersNextProvider,
      d_2<FetchMutualFollowersNextUseCase> fetchMutualFollowersNextProvider,
      d_2<FetchVerifiedFollowersNextUseCase> fetchVerifiedFollowersNextProvider) {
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
    // Each get() fetches all nine use cases and wraps them in a new FollowUseCases. When the
    // fields are the use case factories in this package, each bundle gets its own use case
    // objects.
    return newInstance(fetchFollowersProvider.get(), fetchFollowingProvider.get(), fetchUserRelationshipsProvider.get(), followProvider.get(), unfollowProvider.get(), fetchFollowingNextProvider.get(), fetchFollowersNextProvider.get(), fetchMutualFollowersNextProvider.get(), fetchVerifiedFollowersNextProvider.get());
  }

  // All nine parameter types differ, so a reordered argument list fails to compile rather than
  // mixing up use cases.
  public static CyveVioViewModelInteractors_Factory create(
      d_2<FetchFollowersUseCase> fetchFollowersProvider,
      d_2<FetchFollowingUseCase> fetchFollowingProvider,
      d_2<FetchUserRelationshipsUseCase> fetchUserRelationshipsProvider,
      d_2<Follow> followProvider, d_2<Unfollow> unfollowProvider,
      d_2<FetchFollowingNextUseCase> fetchFollowingNextProvider,
      d_2<FetchFollowersNextUseCase> fetchFollowersNextProvider,
      d_2<FetchMutualFollowersNextUseCase> fetchMutualFollowersNextProvider,
      d_2<FetchVerifiedFollowersNextUseCase> fetchVerifiedFollowersNextProvider) {
    return new CyveVioViewModelInteractors_Factory(fetchFollowersProvider, fetchFollowingProvider, fetchUserRelationshipsProvider, followProvider, unfollowProvider, fetchFollowingNextProvider, fetchFollowersNextProvider, fetchMutualFollowersNextProvider, fetchVerifiedFollowersNextProvider);
  }

  // Argument order follows the FollowUseCases constructor. The two fetches come first, then
  // relationships, follow and unfollow, then the four Next use cases.
  public static FollowUseCases newInstance(FetchFollowersUseCase fetchFollowers,
      FetchFollowingUseCase fetchFollowing, FetchUserRelationshipsUseCase fetchUserRelationships,
      Follow follow, Unfollow unfollow, FetchFollowingNextUseCase fetchFollowingNext,
      FetchFollowersNextUseCase fetchFollowersNext,
      FetchMutualFollowersNextUseCase fetchMutualFollowersNext,
      FetchVerifiedFollowersNextUseCase fetchVerifiedFollowersNext) {
    return new FollowUseCases(fetchFollowers, fetchFollowing, fetchUserRelationships, follow, unfollow, fetchFollowingNext, fetchFollowersNext, fetchMutualFollowersNext, fetchVerifiedFollowersNext);
  }
}
