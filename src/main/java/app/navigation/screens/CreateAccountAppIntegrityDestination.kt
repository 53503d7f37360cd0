/*
 * Defines the app-integrity step of account creation; since the pattern has no placeholders,
 * CreateAccountAppIntegrityRoute reuses it as its concrete route.
 */
package app.navigation.screens

import app.navhost.routes.NavRoute

object CreateAccountAppIntegrityDestination : NavRoute {
    override fun route(): String = "create/app-integrity"
    override val routeSuffix = "create_account_app_integrity_screen"

    data object CreateAccountAppIntegrityRoute : NavRoute.RouteBase(
        route = CreateAccountAppIntegrityDestination.route()
    )
}
