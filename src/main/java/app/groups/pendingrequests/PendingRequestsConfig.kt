/*
 * Registers the pending-requests screen's composable content under the GroupsGraph.PendingRequests
 * route in a navigation graph.
 */
package app.groups.pendingrequests

import androidx.navigation.NavGraphBuilder
import app.navhost.routes.composable as addComposableRoute
import app.navigation.routes.GroupsGraph

fun NavGraphBuilder.configureDefaults() {
    addComposableRoute(GroupsGraph.PendingRequests, content = PendingRequestsScreenComposables.routeLambda)
}
