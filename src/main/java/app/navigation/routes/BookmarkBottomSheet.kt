/*
 * Declares a parameterless destination, and its route object passes the route string through
 * as-is, with no arguments.
 */
package app.navigation.routes

import app.navhost.routes.NavRoute

object BookmarkBottomSheet : NavRoute {
    override val route = "bookmark-intro"
    override val routeSuffix = "bookmark_bottom_sheet"

    data object BookmarkBottomSheetRoute : NavRoute.RouteBase(BookmarkBottomSheet.route)
}
