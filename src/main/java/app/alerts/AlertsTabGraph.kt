package app.alerts

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import app.navhost.routes.composable
import app.navigation.routes.AlertsGraph

/**
 * The screens of the Alerts tab that are in the build, registered inside the tab's graph by the
 * authenticated host: the alerts list at the tab's start, the mentions sheet, and the accounts
 * behind a grouped alert (followed by), and the alert categories order screen (the settings action).
 */
fun NavGraphBuilder.alertsTabDestinations(navController: NavHostController) {
    alertsDestination(navController)
    addAlertFollowedByTab()
    composable(AlertsGraph.AlertsSettingsOrderScreen) { AlertsSettingsOrderScreen.RouteScreen() }
}
