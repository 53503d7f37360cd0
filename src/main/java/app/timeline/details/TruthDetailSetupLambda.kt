/*
 * Pops the navigation back stack to the feeds start route, passing false as second argument.
 */
package app.timeline.details

import app.navhost.NavHandler
import app.navigation.routes.FeedsRoute

internal class TruthDetailSetupLambda(private val navHandler: NavHandler) {
    suspend operator fun invoke() {
        navHandler.popBackStack(FeedsRoute.FeedsStartRoute.FeedsStartInstance, false)
    }
}
