/*
 * Groups the help center screens into one navigation graph whose start destination is the help
 * center screen. The graph and its start route both use the string "helpcenter". The active
 * subscription help screen is a second destination. Each screen has a fixed entry because neither
 * takes arguments.
 */
package app.navigation.routes

import app.navhost.routes.NavGraphRoute
import app.navhost.routes.NavRoute
import app.navhost.routes.NavRoute.RouteBase

object HelpCenterGraph : NavGraphRoute {

    override val start: NavRoute = HelpCenterRoute

    override val route: String = "helpcenter"

    object HelpCenterRoute : NavRoute {
        override val route = "helpcenter"
        override val routeSuffix: String = "help_center_screen"

        data object HelpCenterEntry : RouteBase(route = route)
    }

    object ActiveSubscriptionHelpRoute : NavRoute {
        override val route = "helpcenter_active_subscription"
        override val routeSuffix: String = "help_center_active_subscription_screen"

        data object ActiveSubscriptionHelpEntry : RouteBase(route = route)
    }
}
