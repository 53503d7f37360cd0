/*
 * Declares the discover navigation graph, routed at "discover" and opening at DiscoverStartRoute,
 * whose pattern "discover/start" carries the screen name and one deep link; DiscoverHomeRoute
 * targets the graph route itself.
 */
package app.navigation.routes

import androidx.navigation.NavDeepLink
import app.navhost.routes.NavGraphRoute
import app.navhost.routes.NavRoute

internal object DiscoverRoute : NavGraphRoute {
    private const val ROUTE_PATTERN = "discover"

    override val route: String = ROUTE_PATTERN
    override val start: NavRoute = DiscoverStartRoute

    // Navigates to the discover graph itself, which opens at DiscoverStartRoute.
    data object DiscoverHomeRoute : NavRoute.RouteBase(DiscoverRoute.route)

    object DiscoverStartRoute : NavRoute {
        private const val ROUTE_PATTERN = "discover/start"
        private const val SCREEN_NAME = "discover_screen"
        override val route: String = ROUTE_PATTERN
        override val routeSuffix: String = SCREEN_NAME
        /**
         * The "/search" path is handed to deepLinkPath, and the resulting link is attached to this
         * start destination rather than to the graph.
         */
        override val deepLinks: List<NavDeepLink> = listOf(
            deepLinkPath("/search")
        )
    }
}
