package app.navigation.routes

import android.net.Uri
import androidx.navigation.NavType
import app.navhost.routes.NavRoute

/**
 * The followers and following lists of an account (followers, following, mutuals, verified
 * followers), opened on one of them ([filter]: "followers", "following", "verified_followers";
 * anything else opens the mutuals). The account's name, handle and badges head the lists.
 */
object CyveVioScreen : NavRoute {
    override val route =
        "follower-and-following/{accountId}?acct={acct}&displayName={displayName}&isVerified={isVerified}&isPremium={isPremium}&filter={filter}"
    override val routeSuffix = "follower_and_following_screen"
    override val arguments = listOf(
        navTruthArg("accountId"),
        navTruthArg("acct") { nullable = true },
        navTruthArg("displayName") { nullable = true },
        navTruthArg("isVerified") { type = NavType.BoolType; defaultValue = false },
        navTruthArg("isPremium") { type = NavType.BoolType; defaultValue = false },
        navTruthArg("filter") { nullable = true },
    )

    /** The lists of the account [target] (its id), opened on [screenType]. */
    class CyveVioRoute(
        target: String,
        handle: String,
        nameOrAcct: String,
        verified: Boolean,
        premium: Boolean,
        screenType: String,
    ) : NavRoute.RouteBase(
        Uri.parse("follower-and-following/" + Uri.encode(target)).buildUpon()
            .appendQueryParameter("acct", handle)
            .appendQueryParameter("displayName", nameOrAcct)
            .appendQueryParameter("isVerified", verified.toString())
            .appendQueryParameter("isPremium", premium.toString())
            .appendQueryParameter("filter", screenType)
            .build()
    )
}
