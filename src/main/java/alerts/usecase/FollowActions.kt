package alerts.usecase

import app.accounts.follow.FollowUser
import app.accounts.follow.UnFollowUser

/**
 * Bundles the follow-related use cases into one constructor dependency.
 */
class FollowActions(
    val getFollowedByAccounts: AlertCategoriesSource,
    val follow: FollowUser,
    val unfollow: UnFollowUser,

    ) {
    /** The names the followed-by view model calls these by. */
    val followedBy: AlertCategoriesSource get() = getFollowedByAccounts
    val followUser: FollowUser get() = follow
    val unfollowUser: UnFollowUser get() = unfollow
}
