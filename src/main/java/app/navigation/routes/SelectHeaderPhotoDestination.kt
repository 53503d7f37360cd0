/*
 * A bottom-sheet destination shaped like the avatar one. Its plain RouteBase object copies
 * route(), so the route string lives in routePattern alone.
 */
package app.navigation.routes

import app.navhost.routes.NavRoute

object SelectHeaderPhotoDestination : NavRoute {
    private val routePattern = "select-header-photo-bottom-sheet"
    private val screenName = "select_header_photo_bottom_sheet"

    override fun route(): String = routePattern

    override fun routeSuffix(): String = screenName

    object SelectHeaderPhotoRoute : NavRoute.RouteBase(SelectHeaderPhotoDestination.route())
}
