package app.groups.main

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import app.group.create.createGroupEditDestination
import app.group.create.registerGroupMembershipDestinations
import app.navhost.routes.addNavigation
import app.config.addDeleteGroupRoute
import app.navhost.routes.composable
import app.navigation.routes.GroupsGraph
import app.groups.profile.GroupProfileScreen

/**
 * The screens of the Groups tab that are in the build, registered inside the tab's graph by the
 * authenticated host. The tab's own start screen (the groups list of GroupsViewModel) takes the
 * place of the host's placeholder at the graph's start route.
 */
fun NavGraphBuilder.groupsTabDestinations(navController: NavController) {
    composable(GroupsGraph.GroupsStart) { GroupsScreen.Route() }
    addDeleteGroupRoute()
    // A group's profile, opened from a group of the tab (job 57).
    composable(GroupsGraph.GroupProfile) { GroupProfileScreen.Route() }
    // Creating a group: the details form, then the membership type (job 59).
    addNavigation(GroupsGraph.GroupCreateGraph) {
        createGroupEditDestination(navController)
        registerGroupMembershipDestinations(navController)
    }
}
