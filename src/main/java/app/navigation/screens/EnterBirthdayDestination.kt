/*
 * Defines the birthday entry step of account creation; EnterBirthdayRoute reuses the
 * placeholder-free pattern, so both strings stay identical.
 */
package app.navigation.screens

import app.navhost.routes.NavRoute

object EnterBirthdayDestination : NavRoute {
    override fun route(): String = "create/enter-birthday"
    override val routeSuffix = "create_account_enter_birthday_screen"

    data object EnterBirthdayRoute : NavRoute.RouteBase(
        route = EnterBirthdayDestination.route()
    )
}
