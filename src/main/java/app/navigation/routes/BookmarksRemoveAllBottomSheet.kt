/*
 * Declares a parameterless destination. Navigating with its single route object always yields
 * exactly the route string, since nothing is appended.
 */
package app.navigation.routes

import app.navhost.routes.NavRoute

object BookmarksRemoveAllBottomSheet : NavRoute {
    override val route = "bookmarks-remove-all"
    override val routeSuffix = "bookmarks_remove_all_bottom_sheet"

    data object BookmarksRemoveAllBottomSheetRoute : NavRoute.RouteBase(BookmarksRemoveAllBottomSheet.route)
}
