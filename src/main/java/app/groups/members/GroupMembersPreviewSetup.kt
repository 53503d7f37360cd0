package app.groups.members

import androidx.navigation.NavGraphBuilder
import app.navhost.routes.composable
import app.navigation.routes.GroupsGraph

/**
 * Registers the group admin members destination in this [NavGraphBuilder].
 */
fun NavGraphBuilder.configure() {
    // Binds the GroupAdminMembers route to GroupManageMembersScreen.Route.
    composable(
        route = GroupsGraph.GroupManage.GroupAdminMembers,
        content = { GroupManageMembersScreen.Route() }
    )
}
