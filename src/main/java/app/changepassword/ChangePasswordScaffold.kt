/*
 * Registers the change-password destination in a navigation graph, so that navigating to that
 * route shows ChangePasswordScreen's Route.
 */
package app.changepassword

import androidx.navigation.NavGraphBuilder
import app.navhost.routes.composable
import app.navigation.routes.PreferencesGraph

fun NavGraphBuilder.applyScaffoldDefaults() {
    composable(PreferencesGraph.ChangePasswordRoute) {
        ChangePasswordScreen.Route()
    }
}
