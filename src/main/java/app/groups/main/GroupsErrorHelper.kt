/*
 * Registers the groups start route on the receiver, drawn by GroupsScreenComposables' deep-link
 * lambda.
 */
package app.groups.main

import a4.A_2
import app.navhost.routes.composable
import app.navigation.routes.GroupsGraph

fun A_2.showErrorMessage() {
    composable(
        route = GroupsGraph.GroupsStart,
        composableLambda = GroupsScreenComposables.deepLinkLambda,
    )
}
