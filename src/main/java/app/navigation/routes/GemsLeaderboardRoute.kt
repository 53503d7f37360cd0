/*
 * Declares the gems leaderboard screen route and, nested inside it, the route for its sort bottom
 * sheet. Each route has one fixed entry.
 */
package app.navigation.routes

import app.navhost.routes.NavRoute
import app.navhost.routes.NavRoute.RouteBase

object GemsLeaderboardRoute : NavRoute {
    override val route: String = "gems/leaderboard"
    override val routeSuffix: String = "gems_leaderboard_screen"

    data object GemsLeaderboardEntry : RouteBase(route)

    /**
     * This route string repeats the parent's path plus "/sort". The two are separate constants, so
     * changing one does not update the other.
     */
    object GemsLeaderboardSortRoute : NavRoute {
        override val route: String = "gems/leaderboard/sort"
        override val routeSuffix: String = "gem_leaderboard_sort_bottom_sheet"

        data object GemsLeaderboardSortEntry : RouteBase(route)
    }
}
