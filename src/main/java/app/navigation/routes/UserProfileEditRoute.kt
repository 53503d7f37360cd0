/*
 * Declares the user profile edit route, which can also be opened through the /settings/profile
 * deep link. Its entry repeats the route literal instead of reading route.
 */
package app.navigation.routes

import app.navhost.routes.NavRoute
import app.navhost.routes.NavRoute.RouteBase

object UserProfileEditRoute : NavRoute {
    override val route: String = "user-profile/edit"
    override val routeSuffix: String = "user_profile_edit_screen"

    override val deepLinks = listOf(
        deepLinkPath("/settings/profile"),
    )

    data object UserProfileEditEntry : RouteBase(route = "user-profile/edit")
}
