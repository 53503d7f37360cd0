/*
 * Registers the AlertsAccountsGraph destination on a navigation graph builder with transitions,
 * using a prebuilt content lambda.
 */
package app.alerts

import app.navhost.routes.addComposableWithTransitions
import app.navigation.routes.AlertsGraph.AlertsAccountsGraph
import androidx.navigation.NavGraphBuilder

fun NavGraphBuilder.addAlertFollowedByTab() {
    addComposableWithTransitions(
        AlertsAccountsGraph,
        content = AlertsFollowedByComposables.emptyScreenLambda
    )
}
