/*
 * Adds the delete-account confirmation destination to a navigation graph, rendering Route, whose
 * view model comes from Hilt.
 */
package app.deleteaccount

import androidx.navigation.NavGraphBuilder
import app.navhost.routes.composable
import app.navigation.routes.PreferencesGraph as AppRoute

/**
 * Registers the delete account confirmation screen.
 */
fun NavGraphBuilder.deleteAccountNavGraph() {
    composable(
        route = AppRoute.DeleteAccountGraph.DeleteAccountConfirmRoute,
    ) {
        DeleteAccountConfirmScreen.Route()
    }
}
