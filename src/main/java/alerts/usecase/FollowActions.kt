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

    )
