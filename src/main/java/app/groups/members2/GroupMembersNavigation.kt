package app.groups.members2

import androidx.navigation.NavGraphBuilder
import navhost.composable
import app.navigation.routes.GroupsGraph.GroupManage.GroupManageMembers

/**
 * Registers the group members screen in the navigation graph.
 */
fun NavGraphBuilder.groupMembersNavigation() {
    // Passing the held lambda means every graph build reuses one content instance.
    composable(
        route = GroupManageMembers,
        content = ComposableSingletons.lambda33298237,
    )
}
