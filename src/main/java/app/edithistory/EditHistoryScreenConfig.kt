/*
 * Registers the edit-history route in the navigation graph with transitions, rendering it through
 * EditHistoryComposables.lambdaPreview with the lambda's receiver and argument.
 */
package app.edithistory

import androidx.navigation.NavGraphBuilder
import app.navhost.routes.addComposableWithTransitions
import app.navigation.routes.EditHistoryScreen

fun NavGraphBuilder.configure() {
    addComposableWithTransitions(
        navRoute = EditHistoryScreen,
    ) {
        EditHistoryComposables.lambdaPreview(this, it)
    }
}
