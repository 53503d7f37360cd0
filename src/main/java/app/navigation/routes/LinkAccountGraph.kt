/*
 * Defines the link account graph. Its only destination is the TV device add screen, which can be
 * opened by deep link with or without a device id.
 */
package app.navigation.routes

import app.navhost.routes.NavGraphRoute
import app.navhost.routes.NavRoute

object LinkAccountGraph : NavGraphRoute {

    override val start: NavRoute = LinkAccountRoute

    override val route: String = "linkaccount"

    object LinkAccountRoute : NavRoute {
        override val route = "tv/devices/add"
        override val routeSuffix: String = "tv_devices_add"

        /**
         * Nullable, so the deep links that carry no deviceId can still match this destination.
         */
        override val arguments = listOf(
            navTruthArg("deviceId") {
                nullable = true
            },
        )

        /**
         * Lists both the bare form and the trailing-slash form so that either URL shape opens the
         * screen.
         */
        override val deepLinks = listOf(
            deepLinkPath("/tv/devices/add/{deviceId}"),
            deepLinkPath("/tv/devices/add/"),
            deepLinkPath("/tv/devices/add"),
        )
    }
}
