/*
 * Declares a search destination keyed by one path argument, and a route object that
 * percent-encodes that value into the path.
 */
package app.navigation.routes

import android.net.Uri
import app.navhost.routes.NavRoute

object UserProfileSearchScreen : NavRoute {
    override val route = "user-profile-search/{acct}"
    override val routeSuffix = "user_profile_search_screen"
    override val arguments = listOf(
        navTruthArg("acct"),
    )

    /**
     * Uri.encode keeps the value a single path segment. For example, "a@b/c" becomes
     * user-profile-search/a%40b%2Fc.
     */
    open class UserProfileSearchRoute(acct: String) : NavRoute.RouteBase(
        "user-profile-search/" + Uri.encode(acct)
    )
}
