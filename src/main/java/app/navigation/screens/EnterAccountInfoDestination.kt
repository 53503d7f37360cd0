/*
 * Defines the account-info entry step of account creation, whose placeholder-free pattern
 * EnterAccountInfoRoute reuses as its concrete route.
 */
package app.navigation.screens

import app.navhost.routes.NavRoute

object EnterAccountInfoDestination : NavRoute {
    override fun route(): String = "create/enter-account-info"
    override val routeSuffix = "create_account_enter_account_info_screen"

    data object EnterAccountInfoRoute : NavRoute.RouteBase(
        route = EnterAccountInfoDestination.route()
    )
}
