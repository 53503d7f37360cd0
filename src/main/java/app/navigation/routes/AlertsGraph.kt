/*
 * Declares the alerts navigation graph: a root route whose start is the start screen, plus nested
 * destinations, each pairing a route pattern and a route-suffix string with a RouteBase object
 * built from that same pattern.
 */
package app.navigation.routes

import app.navhost.routes.NavGraphRoute
import app.navhost.routes.NavRoute
import androidx.navigation.NavDeepLink

object AlertsGraph : NavGraphRoute {
    override val route = "alerts"

    /**
     * Navigating to the graph's route lands on AlertsStartScreen, whose pattern is alerts/start.
     */
    override val start: NavRoute = AlertsStartScreen

    object AlertsMentionsSheet : NavRoute {
        override val route = "alerts/mentions/bottomsheet"
        override val routeSuffix: String = "alerts_mentions_bottomsheet"

        /**
         * None of the alerts patterns holds placeholders, so each RouteBase object reuses its
         * owner's route verbatim instead of building a path from values.
         */
        data object AlertsMentionsSheetRoute : NavRoute.RouteBase(AlertsMentionsSheet.route)
    }

    object AlertsSettingsOrderScreen : NavRoute {
        override val route = "alerts/settings/order"
        override val routeSuffix: String = "alerts_settings_order_screen"

        data object AlertsSettingsOrderRoute : NavRoute.RouteBase(AlertsSettingsOrderScreen.route)
    }

    object AlertsAccountsGraph : NavGraphRoute {
        override val route = "alerts/accounts"
        // The graph is its own start destination.
        override val start: NavRoute = this

        override val routeSuffix: String = "alerts_accounts_screen"

        data object AlertsAccountsRoute : NavRoute.RouteBase(AlertsAccountsGraph.route)
    }

    object AlertsStartScreen : NavRoute {
        override val route = "alerts/start"
        override val routeSuffix = "alerts_screen"

        data object AlertsStartRoute : NavRoute.RouteBase(AlertsStartScreen.route)

        override val deepLinks: List<NavDeepLink> = listOf(deepLinkPath("/notifications"))
    }
}
