package app.dispatch4

import androidx.navigation.NavGraphBuilder
import app.navhost.routes.composableScreen
import app.navigation.routes.GroupsGraph

/**
 * Registers the group admins route with its screen composable.
 */
fun NavGraphBuilder.applyDefaults() {
    composableScreen(
        route = GroupsGraph.GroupManage.GroupAdmins,
        screenLambda = GroupAdminsComposables.screenLambda
    )
}
