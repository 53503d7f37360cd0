/*
 * A bottom-sheet destination with no arguments. Its nested RouteBase object, a plain object here,
 * is built from route(), so routePattern is the only string to edit.
 */
package app.navigation.routes

import app.navhost.routes.NavRoute

object SelectAvatarPhotoDestination : NavRoute {
    private val routePattern = "select-avatar-photo-bottom-sheet"
    private val screenName = "select_avatar_photo_bottom_sheet"

    override fun route(): String = routePattern

    override fun routeSuffix(): String = screenName

    object SelectAvatarPhotoRoute : NavRoute.RouteBase(SelectAvatarPhotoDestination.route())
}
