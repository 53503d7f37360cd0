/*
 * Defines the liked-by destination of a status; LikedByRoute inserts statusId into the path as
 * given, with the same segment layout as the pattern.
 */
package app.navigation.routes

import app.navhost.routes.NavRoute

object LikedByScreen : NavRoute {
    override val route = "status/details/{statusId}/liked-by"
    /**
     * BrideRelScreen uses this same suffix.
     */
    override val routeSuffix = "liked_by_or_retruthed_by_screen"
    override val arguments = listOf(
        navTruthArg("statusId")
    )

    class LikedByRoute(statusId: String) : NavRoute.RouteBase("status/details/$statusId/liked-by")
}
