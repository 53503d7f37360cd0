/*
 * Declares a destination keyed by acct with an optional title override, reachable from two
 * deep-link forms. It also declares an open route object that builds the navigation string.
 */
package app.navigation.routes

import android.net.Uri
import app.navhost.routes.NavRoute

data object Following : NavRoute {
    /**
     * The title override is a query argument, so it can be absent while the path still matches.
     */
    override val route = "user-profile/{acct}/following?overrideTitle={overrideTitle}"
    override val routeSuffix = "following_or_followers_screen"
    override val arguments = listOf(
        navTruthArg("acct") { nullable = true },
        navTruthArg("overrideTitle") { nullable = true },
    )

    override val deepLinks = listOf(
        deepLinkPath("/users/{acct}/following"),
        deepLinkPath("/@{acct}/following"),
    )

    /**
     * acct is interpolated into the path without encoding, and only overrideTitle passes through
     * the query builder. The class is open, so other route types can extend it.
     */
    open class FollowingRoute(
        acct: String,
        overrideTitle: String?,
    ) : NavRoute.RouteBase(
        Uri.parse("user-profile/$acct/following")
            .buildUpon()
            .appendQueryParameter("overrideTitle", overrideTitle)
            .build()
    )
}
