/*
 * Registers the admin-management route in the groups graph and shows GroupManageAdmins.Route
 * there.
 */
package app.dispatch4

import androidx.navigation.NavGraphBuilder
import app.navhost.routes.composable
import app.navigation.routes.GroupsGraph

fun NavGraphBuilder.applyDefaults() {
    composable(
        route = GroupsGraph.GroupManage.GroupAdmins,
        content = { GroupManageAdmins.Route() }
    )
}
