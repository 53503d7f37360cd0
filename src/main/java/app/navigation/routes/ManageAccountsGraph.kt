/*
 * Defines the manage accounts graph, which starts at the manage accounts screen and has an account
 * selector bottom sheet as a second destination. The start screen has no entry object, while the
 * selector has a fixed one for navigating to it.
 */
package app.navigation.routes

import app.navhost.routes.NavGraphRoute
import app.navhost.routes.NavRoute
import app.navhost.routes.NavRoute.RouteBase

object ManageAccountsGraph : NavGraphRoute {

    override val start: NavRoute = ManageAccountsRoute

    override val route: String = "manageAccounts"

    object ManageAccountsRoute : NavRoute {
        override val route = "manageAccounts/start"
        override val routeSuffix: String = "manage_accounts_screen"
    }

    object ManageAccountsSelectorRoute : NavRoute {
        override val route = "manageAccounts/selector"
        override val routeSuffix: String = "manage_accounts_bottomsheet"

        data object ManageAccountsSelectorEntry : RouteBase(route = route)
    }
}
