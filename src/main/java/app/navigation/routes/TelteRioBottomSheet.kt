/*
 * Declares an argument-free bottom sheet destination whose single instance navigates to the route
 * string unchanged.
 */
package app.navigation.routes

import app.navhost.routes.NavRoute

object TelteRioBottomSheet : NavRoute {
    override val route: String = "edit-status-notice-bottom-sheet"
    override val routeSuffix: String = "edit_status_notice_bottom_sheet"

    data object TelteRioInstance : NavRoute.RouteBase(TelteRioBottomSheet.route)
}
