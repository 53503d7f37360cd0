/*
 * Registers the group pending members destination in a navigation graph, using the screen lambda
 * as its content.
 */
package app.features.pendingmembers

import a4.NavGraphBuilder
import app.navhost.routes.composableRoute
import app.navigation.routes.GroupsGraph

fun NavGraphBuilder.addPendingMembersRoute() {
    composableRoute(
        route = GroupsGraph.GroupPendingMembers,
        content = GroupPendingMembersComposables.screenLambda,
    )
}
