/*
 * Registers the active-subscription help route on a graph builder and uses the shared content
 * lambda to render it.
 */
package app.ui.helpcenter

import androidx.navigation.NavGraphBuilder
import app.navhost.routes.composable
import app.navigation.routes.HelpCenterGraph

fun NavGraphBuilder.addHelpCenterActiveSubscriptionRoute() {
    composable(
        route = HelpCenterGraph.ActiveSubscriptionHelpRoute,
        content = HelpCenterActiveSubscriptionComposables.composableLambda
    )
}
