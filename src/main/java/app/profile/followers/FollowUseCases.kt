package app.profile.followers

/**
 * Bundles the follower use cases so a screen takes one dependency instead of nine.
 */
class FollowUseCases(
    val fetchFollowers: FetchFollowersUseCase,
    val fetchFollowing: FetchFollowingUseCase,
    val fetchUserRelationships: FetchUserRelationshipsUseCase,
    val follow: Follow,
    val unfollow: Unfollow,

    val fetchFollowingNext: FetchFollowingNextUseCase,
    val fetchFollowersNext: FetchFollowersNextUseCase,
    val fetchMutualFollowersNext: FetchMutualFollowersNextUseCase,
    val fetchVerifiedFollowersNext: FetchVerifiedFollowersNextUseCase,
)
