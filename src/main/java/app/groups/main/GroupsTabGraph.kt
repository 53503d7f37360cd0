package app.groups.main

import androidx.navigation.NavGraphBuilder
import app.config.addDeleteGroupRoute
import app.navhost.routes.composable
import app.navigation.routes.GroupsGraph

/**
 * The screens of the Groups tab that are in the build, registered inside the tab's graph by the
 * authenticated host. The tab's own start screen (the groups list of GroupsViewModel) takes the
 * place of the host's placeholder at the graph's start route.
 */
fun NavGraphBuilder.groupsTabDestinations() {
    composable(GroupsGraph.GroupsStart) { GroupsScreen.Route() }
    addDeleteGroupRoute()
}
