/*
 * Declares a destination with two path arguments, and a route object that fills both slots by
 * string interpolation.
 */
package app.navigation.routes

import app.navhost.routes.NavRoute

object FollowProfileBottomSheet : NavRoute {
    override val route = "follow-profile/{acct}/{userId}"
    override val routeSuffix = "follow-profile-bottom-sheet"
    override val arguments = listOf(
        navTruthArg("acct") { nullable = false },
        navTruthArg("userId") { nullable = true }
    )

    /**
     * Kotlin interpolates a null userId as the text "null". So acct "a" with no userId produces
     * follow-profile/a/null, and the path always keeps two segments.
     */
    data class FollowProfileBottomSheetRoute(val acct: String, val userId: String?) :
        NavRoute.RouteBase("follow-profile/$acct/$userId")
}
