/*
 * Declares a parameterless destination, and its route object reuses the route string directly, so
 * no values are encoded.
 */
package app.navigation.routes

import app.navhost.routes.NavRoute

object BookmarkPageScreen : NavRoute {
    override val route = "bookmark-page"
    override val routeSuffix = "bookmark_page"

    data object BookmarkPageRoute : NavRoute.RouteBase(BookmarkPageScreen.route)
}
