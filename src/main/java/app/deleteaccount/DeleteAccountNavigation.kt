/*
 * Registers the delete-account screen and its completion screen as composable destinations, each
 * mapping a preferences route object to that screen's Route composable.
 */
package app.deleteaccount

import androidx.navigation.NavGraphBuilder
import app.navhost.routes.composable
import app.navigation.routes.PreferencesGraph

internal fun NavGraphBuilder.addRoute() {
    composable(
        route = PreferencesGraph.DeleteAccountGraph.DeleteAccountRoute,
        content = { DeleteAccountScreen.Route() }
    )
}

fun NavGraphBuilder.configure() {
  composable(route = PreferencesGraph.DeleteAccountGraph.DeleteAccountCompletedRoute) {
    DeleteAccountCompletedScreen.Route()
  }
}
