/*
 * Declares the profile destination keyed by acct, with an initiateFollow flag that defaults to
 * false. Many deep-link path shapes map onto it, and a route object navigates there with acct
 * alone.
 */
package app.navigation.routes

import androidx.navigation.NavType
import app.navhost.routes.NavRoute

object UserProfileScreen : NavRoute {
    override val route = "user-profile/{acct}"
    override val routeSuffix = "user_profile_screen"
    override val arguments = listOf(
        navTruthArg("acct") { nullable = true },
        navTruthArg("initiateFollow") {
            defaultValue = false
            type = NavType.BoolType
        }
    )

    override val deepLinks = listOf(
        deepLinkPath("/users/{acct}"),
        deepLinkPath("/@{acct}"),
        deepLinkPath("/@{acct}?initiate-follow={initiateFollow}"),
        deepLinkPath("/users/{acct}/with_replies"),
        deepLinkPath("/@{acct}/with_replies"),
        deepLinkPath("/users/{acct}/media"),
        deepLinkPath("/@{acct}/media"),
        deepLinkPath("/users/{acct}/favorites"),
        deepLinkPath("/@{acct}/favorites"),
    )

    /**
     * acct is interpolated as-is, and initiateFollow is not set, so it takes its default.
     */
    open class UserProfileRoute(acct: String) : NavRoute.RouteBase("user-profile/$acct")
}
