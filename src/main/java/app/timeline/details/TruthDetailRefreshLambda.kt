/*
 * Pops the navigation back stack to the alerts start route, passing false as second argument.
 */
package app.timeline.details

import app.navhost.NavHandler
import app.navigation.routes.AlertsGraph

internal class TruthDetailRefreshLambda(private val navHandler: NavHandler) {
    suspend operator fun invoke() {
        navHandler.popBackStack(AlertsGraph.AlertsStartScreen.AlertsStartRoute, false)
    }
}
