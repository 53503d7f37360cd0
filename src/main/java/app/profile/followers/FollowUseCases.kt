/*
 * Groups the profile follower use cases into one holder, so a caller needs only a single
 * dependency. The fetch types come from the usecase package under aliases ending in UseCase, which
 * keeps their names apart from this class's property names. Follow and Unfollow are the local
 * classes from this package.
 */
package app.profile.followers

import usecase.FetchFollowers as FetchFollowersUseCase
import usecase.FetchFollowersNext as FetchFollowersNextUseCase
import usecase.FetchFollowing as FetchFollowingUseCase
import usecase.FetchFollowingNext as FetchFollowingNextUseCase
import usecase.FetchMutualFollowersNext as FetchMutualFollowersNextUseCase
import usecase.FetchUserRelationships as FetchUserRelationshipsUseCase
import usecase.FetchVerifiedFollowersNext as FetchVerifiedFollowersNextUseCase

/**
 * Holds no logic: every member is a public val set only through the constructor, with the first
 * fetches and actions listed before the Next variants.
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
