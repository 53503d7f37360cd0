/*
 * Declares a navigation destination reached by a fixed route string, with an argument-free route
 * object that navigates to it.
 */
package app.navigation.routes

import app.navhost.routes.NavRoute

object AppearanceBottomSheet : NavRoute {
    override val route = "appearance-bottom-sheet"
    override val routeSuffix = "appearance_bottom_sheet"

    data object AppearanceBottomSheetRoute :
        NavRoute.RouteBase(AppearanceBottomSheet.route)
}
