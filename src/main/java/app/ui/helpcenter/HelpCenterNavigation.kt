/*
 * Registers the help-center route on a graph builder, with the shared content lambda as its
 * screen.
 */
package app.ui.helpcenter

import androidx.navigation.NavGraphBuilder
import app.navhost.routes.composable
import app.navigation.routes.HelpCenterGraph

fun NavGraphBuilder.addHelpCenterRoute() {
    composable(
        route = HelpCenterGraph.HelpCenterRoute,
        content = HelpCenterComposables.composableLambda
    )
}
