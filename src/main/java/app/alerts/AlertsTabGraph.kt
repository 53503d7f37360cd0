package app.alerts

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController

/**
 * The screens of the Alerts tab that are in the build, registered inside the tab's graph by the
 * authenticated host: the alerts list at the tab's start and the mentions sheet.
 */
fun NavGraphBuilder.alertsTabDestinations(navController: NavHostController) {
    alertsDestination(navController)
}
