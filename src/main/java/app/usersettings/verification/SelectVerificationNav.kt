/*
 * Registers the change-email select-verification route in the navigation graph, drawn by
 * SelectVerificationComposables.navigationLambda.
 */
package app.usersettings.verification

import androidx.navigation.NavGraphBuilder
import app.navhost.routes.composable
import app.navigation.routes.PreferencesGraph

fun NavGraphBuilder.addRoute() {
    composable(
        route = PreferencesGraph.ChangeEmailSelectVerificationRoute,
        content = SelectVerificationComposables.navigationLambda
    )
}
