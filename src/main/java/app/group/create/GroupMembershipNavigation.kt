/*
 * Registers the create and manage membership destinations. Both render GroupMembershipScreen.Route
 * and differ only in the GroupAccessType passed and in the route whose back stack entry owns the
 * view model.
 */
package app.group.create

import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import app.navhost.routes.composable
import app.navigation.routes.GroupsGraph.GroupCreateGraph.GroupCreateMembership
import app.navigation.routes.GroupsGraph.GroupManage.GroupManageMembership
import com.torletor.app.features.groups.components.GroupAccessType

fun NavGraphBuilder.registerGroupMembershipDestinations(navController: NavController) {
    composable(GroupCreateMembership) {
        val groupAccessType = GroupAccessType.Create
        // The view model is scoped to the destination's back stack entry.
        val groupParent = remember(LocalViewModelStoreOwner.current) { navController.getBackStackEntry(GroupCreateMembership.route) }
        val groupMembershipViewModel: GroupMembershipViewModel = hiltViewModel(groupParent)

        GroupMembershipScreen.Route(groupAccessType, groupMembershipViewModel)
    }
    composable(GroupManageMembership) {
        val groupAccessType = GroupAccessType.Manage
        val groupParent = remember(LocalViewModelStoreOwner.current) { navController.getBackStackEntry(GroupManageMembership.route) }
        val groupMembershipViewModel: GroupMembershipViewModel = hiltViewModel(groupParent)

        GroupMembershipScreen.Route(groupAccessType, groupMembershipViewModel)
    }
}
